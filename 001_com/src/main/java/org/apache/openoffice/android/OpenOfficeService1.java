package org.apache.openoffice.android;

/**
 * Service slot 1: runs one document in its own process.
 */
public class OpenOfficeService1 extends OpenOfficeService {
}
