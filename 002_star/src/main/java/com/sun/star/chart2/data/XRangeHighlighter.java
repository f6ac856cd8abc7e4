/*
 * UNO interface that reports the selected ranges as HighlightedRange structs. Callers can add or
 * remove selection-change listeners to follow changes to that selection. Type info indices 0 to 2
 * follow declaration order.
 */
package com.sun.star.chart2.data;

import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XRangeHighlighter extends com.sun.star.uno.XInterface {
    public HighlightedRange[] getSelectedRanges();

    public void addSelectionChangeListener(
        com.sun.star.view.XSelectionChangeListener listener);

    public void removeSelectionChangeListener(
        com.sun.star.view.XSelectionChangeListener listener);

    public static final TypeInfo UNOTYPEINFO[] = new TypeInfo[] {
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
            "getSelectedRanges", 0, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
            "addSelectionChangeListener", 1, 0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
            "removeSelectionChangeListener", 2, 0)
    };

}
