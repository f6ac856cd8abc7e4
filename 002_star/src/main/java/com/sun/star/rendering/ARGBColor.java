package com.sun.star.rendering;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

/**
 * Represents a color expressed in the <em>alpha, red, green, blue</em>
 * (ARGB) model.
 */
public class ARGBColor
{
    /**
     * Alpha component.
     */
    public double Alpha;

    /**
     * red component.
     */
    public double Red;

    /**
     * green component.
     */
    public double Green;

    /**
     * blue component.
     */
    public double Blue;

    /**
     * All four components start at 0.0, so a default instance is fully transparent black with zero
     * alpha.
     */
    public ARGBColor()
    {}

    /**
     * Values are stored as given, with no range check on any component.
     */
    public ARGBColor(double Alpha, double Red, double Green, double Blue)
    {
        this.Alpha = Alpha;
        this.Red = Red;
        this.Green = Green;
        this.Blue = Blue;
    }

    public static final TypeInfo[] UNOTYPEINFO =
    {
        new MemberTypeInfo("Alpha", 0, 0),
        new MemberTypeInfo("Red", 1, 0),
        new MemberTypeInfo("Green", 2, 0),
        new MemberTypeInfo("Blue", 3, 0),
    };

}
