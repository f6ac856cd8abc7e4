/*
 * UNO interface for a component that turns range descriptions into chart data. For both a whole
 * data source and a single sequence, a "Possible" check is declared alongside a create method, and
 * either create method may throw IllegalArgumentException. detectArguments works in the opposite
 * direction, from an existing source back to property arguments. getRangeSelection exposes a
 * range-selection object.
 */
package com.sun.star.chart2.data;

import com.sun.star.beans.PropertyValue;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.sheet.XRangeSelection;

public interface XDataProvider extends com.sun.star.uno.XInterface {
    public boolean createDataSourcePossible(PropertyValue[] arguments);

    public XDataSource createDataSource(PropertyValue[] arguments)
        throws com.sun.star.lang.IllegalArgumentException;

    public PropertyValue[] detectArguments(XDataSource source);

    public boolean createDataSequenceByRangeRepresentationPossible(
        String rangeRepresentation);

    public XDataSequence createDataSequenceByRangeRepresentation(
        String rangeRepresentation) throws com.sun.star.lang.IllegalArgumentException;

    public XRangeSelection getRangeSelection();

    /**
     * Method indices run from 0 to 5 in declaration order, and no entry sets a flag.
     */
    public static final TypeInfo UNOTYPEINFO[] = new TypeInfo[] {
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
            "createDataSourcePossible", 0, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
            "createDataSource", 1, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
            "detectArguments", 2, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
            "createDataSequenceByRangeRepresentationPossible", 3, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
            "createDataSequenceByRangeRepresentation", 4, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
            "getRangeSelection", 5, 0)
    };

}
