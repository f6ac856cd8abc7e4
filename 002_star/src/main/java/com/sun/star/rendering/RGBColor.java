package com.sun.star.rendering;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

/**
 * Represents a color expressed in the <em>red, green, blue</em>
 * (RGB) model.
 */
public class RGBColor
{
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
     * All components start at 0.0. Unlike ARGBColor, this type has no alpha member.
     */
    public RGBColor()
    {}

    public RGBColor(double Red, double Green, double Blue)
    {
        this.Red = Red;
        this.Green = Green;
        this.Blue = Blue;
    }

    public static final TypeInfo[] UNOTYPEINFO =
    {
        new MemberTypeInfo("Red", 0, 0),
        new MemberTypeInfo("Green", 1, 0),
        new MemberTypeInfo("Blue", 2, 0),
    };

}
