/*
 * Extends XBitmapCanvas with four ways to make a sprite: from an animation, from a bitmap
 * sequence, at a given size, or as a copy of an existing sprite. It adds a screen update that
 * returns a boolean.
 */
package com.sun.star.rendering;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XSpriteCanvas extends com.sun.star.rendering.XBitmapCanvas {
    /**
     * Indices restart at 0 for this interface's own methods instead of continuing after the
     * inherited XBitmapCanvas methods.
     */
    public static final TypeInfo[] UNOTYPEINFO
        = {new MethodTypeInfo("createSpriteFromAnimation", 0, 0),
           new MethodTypeInfo("createSpriteFromBitmaps", 1, 0),
           new MethodTypeInfo("createCustomSprite", 2, 0),
           new MethodTypeInfo("createClonedSprite", 3, 0),
           new MethodTypeInfo("updateScreen", 4, 0)};
    XAnimatedSprite createSpriteFromAnimation(XAnimation animation)
        throws com.sun.star.lang.IllegalArgumentException;
    /**
     * Of the four sprite factories, only this one can also throw
     * VolatileContentDestroyedException, alongside IllegalArgumentException.
     */
    XAnimatedSprite createSpriteFromBitmaps(XBitmap[] animationFrames,
                                            byte interpolationMode)
        throws com.sun.star.lang.IllegalArgumentException,
               VolatileContentDestroyedException;
    XCustomSprite createCustomSprite(com.sun.star.geometry.RealSize2D spriteSize)
        throws com.sun.star.lang.IllegalArgumentException;
    XSprite createClonedSprite(XSprite original)
        throws com.sun.star.lang.IllegalArgumentException;
    boolean updateScreen(boolean bUpdateAll);
}
