/*
 * Declares what can be done to a sprite: set its alpha, move, transform or clip it, set its
 * priority, and show or hide it. Only setAlpha, move and transform declare
 * IllegalArgumentException. move takes a view state and a render state along with the point.
 */
package com.sun.star.rendering;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XSprite extends com.sun.star.uno.XInterface {
    /**
     * Method metadata for the UNO Java binding. Each entry pairs a method name with its index in
     * declaration order, and flags 0 mark no special handling.
     */
    public static final TypeInfo[] UNOTYPEINFO
        = {new MethodTypeInfo("setAlpha", 0, 0),
           new MethodTypeInfo("move", 1, 0),
           new MethodTypeInfo("transform", 2, 0),
           new MethodTypeInfo("clip", 3, 0),
           new MethodTypeInfo("setPriority", 4, 0),
           new MethodTypeInfo("show", 5, 0),
           new MethodTypeInfo("hide", 6, 0)};
    void setAlpha(double AlphaValue)
        throws com.sun.star.lang.IllegalArgumentException;
    void move(com.sun.star.geometry.RealPoint2D aPos,
              ViewState aViewState, RenderState aRenderState)
        throws com.sun.star.lang.IllegalArgumentException;
    void transform(com.sun.star.geometry.AffineMatrix2D aTransformation)
        throws com.sun.star.lang.IllegalArgumentException;
    void clip(XPolyPolygon2D xClip);
    void setPriority(double nPrio);
    void show();
    void hide();
}
