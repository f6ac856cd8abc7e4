/*
 * Plain data struct that bundles a font description, two size values and a locale for a font
 * request. UNOTYPEINFO fixes the member order.
 */
package com.sun.star.rendering;

import com.sun.star.lang.Locale;
import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

/**
 * Represents a font request.
 */
public class FontRequest
{
    public FontInfo FontDescription;

    /**
     * The cell size of the font.
     */
    public double CellSize;

    /**
     * Reference character advancement.
     */
    public double ReferenceAdvancement;

    /**
     * The locale the font should adhere to.
     */
    public Locale Locale;

    /**
     * The object-typed members get new instances, so a default request has no null fields, while
     * CellSize and ReferenceAdvancement stay 0.
     */
    public FontRequest()
    {
        this.FontDescription = new FontInfo();
        this.Locale = new Locale();
    }

    /**
     * Stores the arguments as given, nulls included, by reference assignment.
     */
    public FontRequest(FontInfo FontDescription, double CellSize, double ReferenceAdvancement,
        Locale Locale)
    {
        this.FontDescription = FontDescription;
        this.CellSize = CellSize;
        this.ReferenceAdvancement = ReferenceAdvancement;
        this.Locale = Locale;
    }

    public static final TypeInfo[] UNOTYPEINFO =
    {
        new MemberTypeInfo("FontDescription", 0, 0),
        new MemberTypeInfo("CellSize", 1, 0),
        new MemberTypeInfo("ReferenceAdvancement", 2, 0),
        new MemberTypeInfo("Locale", 3, 0),
    };

}
