package org.apache.openoffice.android;

/**
 * Service slot 4: runs one document in its own process.
 */
public class OpenOfficeService4 extends OpenOfficeService {
}
