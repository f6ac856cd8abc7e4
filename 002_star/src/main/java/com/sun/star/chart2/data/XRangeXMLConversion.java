/*
 * UNO interface that converts a range string to an XML range string and back. Both directions
 * declare IllegalArgumentException for input they cannot convert, and the type info indexes them
 * as 0 and 1.
 */
package com.sun.star.chart2.data;

import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XRangeXMLConversion extends com.sun.star.uno.XInterface {
    public String convertRangeToXML(String sourceString)
            throws com.sun.star.lang.IllegalArgumentException;

    public String convertRangeFromXML(String xmlrange)
            throws com.sun.star.lang.IllegalArgumentException;

    public static final TypeInfo UNOTYPEINFO[] = new TypeInfo[] {
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
            "convertRangeToXML", 0, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
            "convertRangeFromXML", 1, 0)
    };

}
