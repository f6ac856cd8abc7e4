package org.apache.openoffice.android;

/**
 * Service slot 3: runs one document in its own process.
 */
public class OpenOfficeService3 extends OpenOfficeService {
}
