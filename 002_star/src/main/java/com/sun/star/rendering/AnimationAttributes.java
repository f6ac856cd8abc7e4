package com.sun.star.rendering;

import com.sun.star.geometry.RealSize2D;
import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

/**
 * Parameters of an animated sprite.
 */
public class AnimationAttributes
{
    /**
     * Desired duration this sprite shall be animated for.
     */
    public double Duration;

    /**
     * Desired repeat mode for the animation.
     */
    public byte RepeatMode;

    /**
     * The untransformed size of this sprite's content.
     */
    public RealSize2D UntransformedSize;

    /**
     * UntransformedSize is created here so the default instance never has a null size. Duration
     * and RepeatMode stay 0.
     */
    public AnimationAttributes()
    {
        UntransformedSize = new RealSize2D();
    }

    /**
     * The size argument is stored by reference, so later changes to the caller's object show up
     * here. A null argument is kept as null.
     */
    public AnimationAttributes(double Duration, byte RepeatMode, RealSize2D UntransformedSize)
    {
        this.Duration = Duration;
        this.RepeatMode = RepeatMode;
        this.UntransformedSize = UntransformedSize;
    }

    public static final TypeInfo[] UNOTYPEINFO =
    {
        new MemberTypeInfo("Duration", 0, 0),
        new MemberTypeInfo("RepeatMode", 1, 0),
        new MemberTypeInfo("UntransformedSize", 2, 0),
    };

}
