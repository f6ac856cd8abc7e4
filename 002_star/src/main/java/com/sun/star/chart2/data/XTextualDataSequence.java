/*
 * UNO interface with one method that returns a data sequence's contents as a string array,
 * registered at index 0.
 */
package com.sun.star.chart2.data;

import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XTextualDataSequence extends com.sun.star.uno.XInterface {
    public String[] getTextualData();

    public static final TypeInfo UNOTYPEINFO[] = new TypeInfo[] {
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
            "getTextualData", 0, 0)
    };

}
