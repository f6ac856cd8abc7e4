package com.sun.star.sheet;

/**
 * constants for the different formula languages.
 */
public interface FormulaLanguage {
    /**
     * indicates the ODFF formula language.
     */
    static final int ODFF = 0;
    
    /**
     * indicates the ODF 1.1 formula language.
     */
    static final int ODF_11 = 1;
    
    /**
     * indicates an English formula language.
     */
    static final int ENGLISH = 2;
    
    /**
     * indicates the native formula language.
     */
    static final int NATIVE = 3;
    
}
