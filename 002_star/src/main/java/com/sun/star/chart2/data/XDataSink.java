/*
 * UNO interface with one method, setData, that hands a component an array of labeled data
 * sequences.
 */
package com.sun.star.chart2.data;

import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XDataSink extends com.sun.star.uno.XInterface {

    public void setData(XLabeledDataSequence[] sequences);

    public static final TypeInfo UNOTYPEINFO[] = new TypeInfo[] {
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
            "setData", 0, 0)
    };

}
