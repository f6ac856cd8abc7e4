package com.sun.star.rendering;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

/**
 * states how the pixel data in an integer bitmap is laid out in memory.
 *
 * @see FloatingPointBitmapLayout
 */
public class IntegerBitmapLayout
{
    /**
     * How many scan lines does this bitmap consist of.
     */
    public int ScanLines;

    /**
     * How many bytes does one scan line need.
     */
    public int ScanLineBytes;

    /**
     * How many bytes to next line.
     */
    public int ScanLineStride;

    /**
     * How many bytes to the next plane.
     */
    public int PlaneStride;

    /**
     * Convey color space of bitmap.
     */
    public XIntegerBitmapColorSpace ColorSpace;

    /**
     * A palette describing the color of a pixel, depending on the index value.
     */
    public XBitmapPalette Palette;

    /**
     * Whether the most significant byte comes first.
     */
    public boolean IsMsbFirst;

    /**
     * ColorSpace and Palette stay null, IsMsbFirst is false, and all counts are 0.
     */
    public IntegerBitmapLayout()
    {}

    public IntegerBitmapLayout(int ScanLines, int ScanLineBytes, int ScanLineStride, int PlaneStride,
        XIntegerBitmapColorSpace ColorSpace, XBitmapPalette Palette, boolean IsMsbFirst)
    {
        this.ScanLines = ScanLines;
        this.ScanLineBytes = ScanLineBytes;
        this.ScanLineStride = ScanLineStride;
        this.PlaneStride = PlaneStride;
        this.ColorSpace = ColorSpace;
        this.Palette = Palette;
        this.IsMsbFirst = IsMsbFirst;
    }

    /**
     * Indices follow field declaration order, 0 to 6, which is also the constructor's parameter
     * order.
     */
    public static final TypeInfo[] UNOTYPEINFO =
    {
        new MemberTypeInfo("ScanLines", 0, 0),
        new MemberTypeInfo("ScanLineBytes", 1, 0),
        new MemberTypeInfo("ScanLineStride", 2, 0),
        new MemberTypeInfo("PlaneStride", 3, 0),
        new MemberTypeInfo("ColorSpace", 4, 0),
        new MemberTypeInfo("Palette", 5, 0),
        new MemberTypeInfo("IsMsbFirst", 6, 0),
    };

}
