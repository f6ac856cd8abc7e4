package com.sun.star.rendering;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

/**
 * gathers font metrics information.
 *
 * @see XCanvasFont
 */
public class FontMetrics
{
    /**
     * Vertical size above the baseline.
     */
    public double Ascent;

    /**
     * Vertical size below the baseline.
     */
    public double Descent;

    /**
     * Internal leading of the font.
     */
    public double InternalLeading;

    /**
     * External leading of the font.
     */
    public double ExternalLeading;

    /**
     * Reference character size.
     */
    public double ReferenceCharSize;

    /**
     * offset of the underline.
     */
    public double UnderlineOffset;

    /**
     * offset of the strikethrough line.
     */
    public double StrikeThroughOffset;

    /**
     * All seven metrics start at 0.0.
     */
    public FontMetrics()
    {}

    /**
     * No relation between the metrics is enforced. For example, Ascent 12.0 with Descent 3.0 is
     * accepted exactly as given.
     */
    public FontMetrics(double Ascent, double Descent, double InternalLeading,
        double ExternalLeading, double ReferenceCharSize, double UnderlineOffset,
            double StrikeThroughOffset)
    {
        this.Ascent = Ascent;
        this.Descent = Descent;
        this.InternalLeading = InternalLeading;
        this.ExternalLeading = ExternalLeading;
        this.ReferenceCharSize = ReferenceCharSize;
        this.UnderlineOffset = UnderlineOffset;
        this.StrikeThroughOffset = StrikeThroughOffset;
    }

    /**
     * Indices follow field declaration order, 0 to 6, which is also the constructor's parameter
     * order.
     */
    public static final TypeInfo[] UNOTYPEINFO =
    {
        new MemberTypeInfo("Ascent", 0, 0),
        new MemberTypeInfo("Descent", 1, 0),
        new MemberTypeInfo("InternalLeading", 2, 0),
        new MemberTypeInfo("ExternalLeading", 3, 0),
        new MemberTypeInfo("ReferenceCharSize", 4, 0),
        new MemberTypeInfo("UnderlineOffset", 5, 0),
        new MemberTypeInfo("StrikeThroughOffset", 6, 0),
    };

}
