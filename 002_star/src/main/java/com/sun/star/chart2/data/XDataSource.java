/*
 * UNO interface with one method that returns the labeled data sequences a data source holds,
 * registered at index 0.
 */
package com.sun.star.chart2.data;

import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XDataSource extends com.sun.star.uno.XInterface {
    public XLabeledDataSequence[] getDataSequences();

    public static final TypeInfo UNOTYPEINFO[] = new TypeInfo[] {
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
            "getDataSequences", 0, 0)
    };

}
