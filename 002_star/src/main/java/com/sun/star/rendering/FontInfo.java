package com.sun.star.rendering;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.util.TriState;

/**
 * Represents a font information.
 */
public class FontInfo
{
    /**
     * Font classification in the PANOSE system.
     *
     * @see Panose
     */
    public Panose FontDescription;

    /**
     * The family name of the font.
     */
    public String FamilyName;

    /**
     * The style name of the font.
     */
    public String StyleName;

    /**
     * Specifies whether the font is symbol font.
     */
    public TriState IsSymbolFont;

    /**
     * Specifies whether the font is a vertically oriented font.
     */
    public TriState IsVertical;

    /**
     * Bit fields of the Unicode subsets supported by the font.
     */
    public int UnicodeRanges0;

    /**
     * This and the next two ints continue UnicodeRanges0. The four ints give 128 bits, numbered
     * from bit 0 of UnicodeRanges0.
     */
    public int UnicodeRanges1;

    public int UnicodeRanges2;

    public int UnicodeRanges3;

    /**
     * Every reference member is set here, so nothing is null. Strings are empty, both TriState
     * flags are NO, and all Unicode range bits are 0.
     */
    public FontInfo()
    {
        this.FontDescription = new Panose();
        this.FamilyName = "";
        this.StyleName = "";
        this.IsSymbolFont = com.sun.star.util.TriState.NO;
        this.IsVertical = com.sun.star.util.TriState.NO;
    }

    /**
     * The parameter order differs from the field order, because the four range ints come before
     * the two TriState values. Existing callers depend on this order, which matches the type table
     * below.
     */
    public FontInfo(Panose FontDescription, String FamilyName, String StyleName,
        int UnicodeRanges0, int UnicodeRanges1, int UnicodeRanges2, int UnicodeRanges3,
            com.sun.star.util.TriState IsSymbolFont, com.sun.star.util.TriState IsVertical)
    {
        this.FontDescription = FontDescription;
        this.FamilyName = FamilyName;
        this.StyleName = StyleName;
        this.UnicodeRanges0 = UnicodeRanges0;
        this.UnicodeRanges1 = UnicodeRanges1;
        this.UnicodeRanges2 = UnicodeRanges2;
        this.UnicodeRanges3 = UnicodeRanges3;
        this.IsSymbolFont = IsSymbolFont;
        this.IsVertical = IsVertical;
    }

    /**
     * Indices follow the constructor order, not the field declaration order, so the range ints are
     * 3 to 6 and the TriState members are 7 and 8.
     */
    public static final TypeInfo[] UNOTYPEINFO =
    {
        new MemberTypeInfo("FontDescription", 0, 0),
        new MemberTypeInfo("FamilyName", 1, 0),
        new MemberTypeInfo("StyleName", 2, 0),
        new MemberTypeInfo("UnicodeRanges0", 3, 0),
        new MemberTypeInfo("UnicodeRanges1", 4, 0),
        new MemberTypeInfo("UnicodeRanges2", 5, 0),
        new MemberTypeInfo("UnicodeRanges3", 6, 0),
        new MemberTypeInfo("IsSymbolFont", 7, 0),
        new MemberTypeInfo("IsVertical", 8, 0),
    };

}
