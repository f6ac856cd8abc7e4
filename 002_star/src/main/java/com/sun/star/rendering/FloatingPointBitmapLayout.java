package com.sun.star.rendering;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

/**
 * states how the pixel data in a floating point bitmap is laid out in memory.
 *
 * @see IntegerBitmapLayout
 */
public class FloatingPointBitmapLayout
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
    public XColorSpace ColorSpace;

    /**
     * Determines the number of color channels in the bitmap.
     */
    public int NumComponents;

    /**
     * Convey endianness of the bitmap data.
     */
    public byte Endianness;

    /**
     * Convey pixel data format of bitmap.
     */
    public byte Format;

    /**
     * ColorSpace stays null and every count is 0 until the fields are set.
     */
    public FloatingPointBitmapLayout()
    {}

    public FloatingPointBitmapLayout(int ScanLines, int ScanLineBytes, int ScanLineStride,
        int PlaneStride, XColorSpace ColorSpace, int NumComponents, byte Endianness,
            byte Format)
    {
        this.ScanLines = ScanLines;
        this.ScanLineBytes = ScanLineBytes;
        this.ScanLineStride = ScanLineStride;
        this.PlaneStride = PlaneStride;
        this.ColorSpace = ColorSpace;
        this.NumComponents = NumComponents;
        this.Endianness = Endianness;
        this.Format = Format;
    }

    /**
     * Indices follow field declaration order, 0 to 7, which is also the constructor's parameter
     * order.
     */
    public static final TypeInfo[] UNOTYPEINFO =
    {
        new MemberTypeInfo("ScanLines", 0, 0),
        new MemberTypeInfo("ScanLineBytes", 1, 0),
        new MemberTypeInfo("ScanLineStride", 2, 0),
        new MemberTypeInfo("PlaneStride", 3, 0),
        new MemberTypeInfo("ColorSpace", 4, 0),
        new MemberTypeInfo("NumComponents", 5, 0),
        new MemberTypeInfo("Endianness", 6, 0),
        new MemberTypeInfo("Format", 7, 0),
    };

}
