/*
 * Plain UNO struct for one highlighted range: its range text, an index, a preferred colour and a
 * merge flag, with an empty constructor and a full one.
 */
package com.sun.star.chart2.data;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public class HighlightedRange {
    public String RangeRepresentation = "";

    public int Index;

    public int PreferredColor;

    public boolean AllowMerginigWithOtherRanges;

    public HighlightedRange() {}

    public HighlightedRange(String RangeRepresentation, int Index, int PreferredColor, boolean AllowMerginigWithOtherRanges) {
        this.RangeRepresentation = RangeRepresentation;
        this.Index = Index;
        this.PreferredColor = PreferredColor;
        this.AllowMerginigWithOtherRanges = AllowMerginigWithOtherRanges;
    }

    /**
     * Entries list the fields in declaration order at indices 0 to 3, so a new field needs an
     * entry with the next index.
     */
    public static final TypeInfo UNOTYPEINFO[] = new TypeInfo[] {
        new MemberTypeInfo("RangeRepresentation", 0, 0),
        new MemberTypeInfo("Index", 1, 0),
        new MemberTypeInfo("PreferredColor", 2, 0),
        new MemberTypeInfo("AllowMerginigWithOtherRanges", 3, 0)
    };

}
