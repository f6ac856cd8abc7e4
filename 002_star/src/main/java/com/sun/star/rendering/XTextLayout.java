/*
 * Declares queries and edits on a text layout. These cover text shapes as polypolygons, ink and
 * logical measures, logical advancements, justification, hit testing, carets, insertion-index
 * stepping, highlighting outlines, baseline offset, main direction, font and text. Each method
 * with int index parameters declares IndexOutOfBoundsException. Those taking a width or an
 * advancement array declare IllegalArgumentException, and the rest declare no checked exception.
 */
package com.sun.star.rendering;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XTextLayout extends com.sun.star.uno.XInterface {
    /**
     * Seventeen entries, indices 0 to 16, in the same order as the methods declared below.
     */
    public static final TypeInfo[] UNOTYPEINFO
        = {new MethodTypeInfo("queryTextShapes", 0, 0),
           new MethodTypeInfo("queryInkMeasures", 1, 0),
           new MethodTypeInfo("queryMeasures", 2, 0),
           new MethodTypeInfo("queryLogicalAdvancements", 3, 0),
           new MethodTypeInfo("applyLogicalAdvancements", 4, 0),
           new MethodTypeInfo("queryTextBounds", 5, 0),
           new MethodTypeInfo("justify", 6, 0),
           new MethodTypeInfo("combinedJustify", 7, 0),
           new MethodTypeInfo("getTextHit", 8, 0),
           new MethodTypeInfo("getCaret", 9, 0),
           new MethodTypeInfo("getNextInsertionIndex", 10, 0),
           new MethodTypeInfo("queryVisualHighlighting", 11, 0),
           new MethodTypeInfo("queryLogicalHighlighting", 12, 0),
           new MethodTypeInfo("getBaselineOffset", 13, 0),
           new MethodTypeInfo("getMainTextDirection", 14, 0),
           new MethodTypeInfo("getFont", 15, 0),
           new MethodTypeInfo("getText", 16, 0)};
    XPolyPolygon2D[] queryTextShapes();
    com.sun.star.geometry.RealRectangle2D[] queryInkMeasures();
    com.sun.star.geometry.RealRectangle2D[] queryMeasures();
    double[] queryLogicalAdvancements();
    /**
     * Takes the same double[] form that queryLogicalAdvancements returns, so values read there can
     * be adjusted and passed back here.
     */
    void applyLogicalAdvancements(double[] adv)
        throws com.sun.star.lang.IllegalArgumentException;
    com.sun.star.geometry.RealRectangle2D queryTextBounds();
    double justify(double width)
        throws com.sun.star.lang.IllegalArgumentException;
    /**
     * Takes the layouts that follow this one and a single total width, and returns a double, as
     * justify does.
     */
    double combinedJustify(XTextLayout[] subsequentTextLayouts,
                           double totalWidth)
        throws com.sun.star.lang.IllegalArgumentException;
    TextHit getTextHit(com.sun.star.geometry.RealPoint2D hitPoint);
    Caret getCaret(int nInsertionIndex, boolean bExcludeImplicitBoundary)
        throws com.sun.star.lang.IndexOutOfBoundsException;
    int getNextInsertionIndex(int nStartIndex, int nCaretAdvancement,
                              boolean bExcludeImplicitBoundaries)
        throws com.sun.star.lang.IndexOutOfBoundsException;
    XPolyPolygon2D queryVisualHighlighting(int nStartIndex, int nEndIndex)
        throws com.sun.star.lang.IndexOutOfBoundsException;
    XPolyPolygon2D queryLogicalHighlighting(int nStartIndex, int nEndIndex)
        throws com.sun.star.lang.IndexOutOfBoundsException;
    double getBaselineOffset();
    /**
     * Returns the direction as a byte code, not as an enum type.
     */
    byte getMainTextDirection();
    XCanvasFont getFont();
    StringContext getText();
}
