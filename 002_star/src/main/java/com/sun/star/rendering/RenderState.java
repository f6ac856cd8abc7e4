package com.sun.star.rendering;

import com.sun.star.geometry.AffineMatrix2D;
import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

/**
 * Defines the render state of a canvas.
 *
 * @see XCanvas
 */
public class RenderState
{
    /**
     * Overall affine transform applied to render operations.
     */
    public AffineMatrix2D AffineTransform;

    /**
     * Overall clip polygon.
     */
    public XPolyPolygon2D Clip;

    /**
     * The device color used for rendering.
     */
    public double[] DeviceColor;

    /**
     * The composite operation mode to be used in rendering
     * operations.
     */
    public byte CompositeOperation;

    /**
     * The transform is created and DeviceColor is an empty array rather than null. Clip stays null
     * and CompositeOperation stays 0.
     */
    public RenderState()
    {
        this.AffineTransform = new AffineMatrix2D();
        this.DeviceColor = new double[ 0 ];
    }

    /**
     * The DeviceColor array is stored by reference, not copied. Changing the caller's array
     * changes this state.
     */
    public RenderState(AffineMatrix2D AffineTransform, XPolyPolygon2D Clip, double[] DeviceColor,
        byte CompositeOperation)
    {
        this.AffineTransform = AffineTransform;
        this.Clip = Clip;
        this.DeviceColor = DeviceColor;
        this.CompositeOperation = CompositeOperation;
    }

    public static final TypeInfo[] UNOTYPEINFO =
    {
        new MemberTypeInfo("AffineTransform", 0, 0),
        new MemberTypeInfo("Clip", 1, 0),
        new MemberTypeInfo("DeviceColor", 2, 0),
        new MemberTypeInfo("CompositeOperation", 3, 0),
    };

}
