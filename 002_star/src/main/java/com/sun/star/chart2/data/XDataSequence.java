/*
 * UNO interface for one sequence of chart values. It exposes the sequence's source range text, a
 * label generated for a given LabelOrigin, the raw values as objects, and a number-format key for
 * each index, which throws when the index is out of bounds.
 */
package com.sun.star.chart2.data;

import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XDataSequence extends com.sun.star.uno.XInterface {
    public String getSourceRangeRepresentation();

    public String[] generateLabel(LabelOrigin labelOrigin);

    public Object[] getData();

    public int getNumberFormatKeyByIndex(int index)
        throws com.sun.star.lang.IndexOutOfBoundsException;

    /**
     * getData is declared third but has index 0, and it alone carries the ANY flag.
     */
    public static final TypeInfo UNOTYPEINFO[] = new TypeInfo[] {
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
            "getData", 0, TypeInfo.ANY),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
            "getSourceRangeRepresentation", 1, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
            "generateLabel", 2, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
            "getNumberFormatKeyByIndex", 3, 0)
    };

}
