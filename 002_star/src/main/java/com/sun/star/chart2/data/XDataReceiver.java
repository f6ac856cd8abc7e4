/*
 * UNO interface for a component that takes in chart data. It accepts a provider, a number-formats
 * supplier and property arguments. It reports back the range strings and data it uses, and
 * supplies a range highlighter.
 */
package com.sun.star.chart2.data;

import com.sun.star.beans.PropertyValue;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XDataReceiver extends com.sun.star.uno.XInterface {
    public void attachDataProvider(XDataProvider provider);

    public void attachNumberFormatsSupplier(
        com.sun.star.util.XNumberFormatsSupplier numberFormatsSupplier);

    public void setArguments(PropertyValue[] arguments)
        throws com.sun.star.lang.IllegalArgumentException;

    public String[] getUsedRangeRepresentations();

    public XDataSource getUsedData();

    public XRangeHighlighter getRangeHighlighter();

    /**
     * Indices do not follow declaration order. attachNumberFormatsSupplier is declared second but
     * has index 4, so setArguments through getUsedData take indices 1 to 3, and
     * getRangeHighlighter takes 5.
     */
    public static final TypeInfo UNOTYPEINFO[] = new TypeInfo[] {
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
            "attachDataProvider", 0, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
            "setArguments", 1, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
            "getUsedRangeRepresentations", 2, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
            "getUsedData", 3, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
            "attachNumberFormatsSupplier", 4, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
            "getRangeHighlighter", 5, 0)
    };

}
