/*
 * UNO interface that pairs two data sequences, one holding values and one used as a label, each
 * with a getter and a setter. The type info lists the four methods in declaration order at indices
 * 0 to 3.
 */
package com.sun.star.chart2.data;

import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XLabeledDataSequence extends com.sun.star.uno.XInterface {
    public XDataSequence getValues();

    public void setValues(XDataSequence values);

    public XDataSequence getLabel();

    public void setLabel(XDataSequence label);

    public static final TypeInfo UNOTYPEINFO[] = new TypeInfo[] {
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
            "getValues", 0, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
            "setValues", 1, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
            "getLabel", 2, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
            "setLabel", 3, 0)
    };

}
