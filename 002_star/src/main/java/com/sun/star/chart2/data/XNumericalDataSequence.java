/*
 * UNO interface with one method that returns a data sequence's contents as a double array,
 * registered at index 0.
 */
package com.sun.star.chart2.data;

import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XNumericalDataSequence extends com.sun.star.uno.XInterface {
    public double[] getNumericalData();

    public static final TypeInfo UNOTYPEINFO[] = new TypeInfo[] {
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
            "getNumericalData", 0, 0)
    };

}
