package com.sun.star.ucb;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

/**
 * Specifies a sorting order associated to one column.
 */
public class NumberedSortingInfo {
    /**
     * ColumnIndex stays 0 and Ascending false until set.
     */
    public NumberedSortingInfo() {}

    public NumberedSortingInfo(final int ColumnIndex, final boolean Ascending) {
        this.ColumnIndex = ColumnIndex;
        this.Ascending = Ascending;
    }

    /**
     * contains the index of the column to sort by.
     */
    public int ColumnIndex;

    /**
     * specifies whether the column shall be sorted in ascending order.
     */
    public boolean Ascending;

    /**
     * ColumnIndex is index 0 and Ascending is 1.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MemberTypeInfo("ColumnIndex", 0, 0),
        new MemberTypeInfo("Ascending", 1, 0)
    };
}
