package org.apache.openoffice.android;

/**
 * Service slot 2: runs one document in its own process.
 */
public class OpenOfficeService2 extends OpenOfficeService {
}
