/*
 * Declares the drawing surface of this package. It covers clearing; drawing points, lines and
 * Bézier curves; drawing, stroking and filling poly-polygons, with optional textures and mappings;
 * creating and listing fonts; drawing text and bitmaps; and getDevice, which returns an
 * XGraphicDevice. Each draw, stroke, fill and stroke-shape call takes a ViewState and a
 * RenderState. Eleven of the nineteen methods return an XCachedPrimitive, whose redraw method can
 * replay the output under a new ViewState.
 */
package com.sun.star.rendering;

import com.sun.star.geometry.Matrix2D;
import com.sun.star.geometry.RealBezierSegment2D;
import com.sun.star.geometry.RealPoint2D;
import com.sun.star.geometry.XMapping2D;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public interface XCanvas extends XInterface {
	/**
	 * Indices 0 to 18 follow the declaration order of the methods below, so keep this table in
	 * step when the method order changes.
	 */
	public static final TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
		new MethodTypeInfo("clear", 0, 0),
		new MethodTypeInfo("drawPoint", 1, 0),
		new MethodTypeInfo("drawLine", 2, 0),
		new MethodTypeInfo("drawBezier", 3, 0),
		new MethodTypeInfo("drawPolyPolygon", 4, 0),
		new MethodTypeInfo("strokePolyPolygon", 5, 0),
		new MethodTypeInfo("strokeTexturedPolyPolygon", 6, 0),
		new MethodTypeInfo("strokeTextureMappedPolyPolygon", 7, 0),
		new MethodTypeInfo("queryStrokeShapes", 8, 0),
		new MethodTypeInfo("fillPolyPolygon", 9, 0),
		new MethodTypeInfo("fillTexturedPolyPolygon", 10, 0),
		new MethodTypeInfo("fillTextureMappedPolyPolygon", 11, 0),
		new MethodTypeInfo("createFont", 12, 0),
		new MethodTypeInfo("queryAvailableFonts", 13, 0),
		new MethodTypeInfo("drawText", 14, 0),
		new MethodTypeInfo("drawTextLayout", 15, 0),
		new MethodTypeInfo("drawBitmap", 16, 0),
		new MethodTypeInfo("drawBitmapModulated", 17, 0),
		new MethodTypeInfo("getDevice", 18, 0)
	};

	public void clear() ;

	/**
	 * drawPoint, drawLine and drawBezier return nothing, unlike the poly-polygon, text and bitmap
	 * calls, so no XCachedPrimitive exists to replay them.
	 */
	public void drawPoint(RealPoint2D aPoint, ViewState viewState, RenderState renderState) throws com.sun.star.lang.IllegalArgumentException;

	public void drawLine(RealPoint2D aStartPoint, RealPoint2D aEndPoint, ViewState viewState, RenderState renderState) throws com.sun.star.lang.IllegalArgumentException;

	/**
	 * The Bézier segment and the end point are passed as separate arguments.
	 */
	public void drawBezier(RealBezierSegment2D aBezierSegment, RealPoint2D aEndPoint, ViewState viewState, RenderState renderState) throws com.sun.star.lang.IllegalArgumentException;

	public XCachedPrimitive drawPolyPolygon(XPolyPolygon2D polyPolygon, ViewState viewState, RenderState renderState) throws com.sun.star.lang.IllegalArgumentException;

	/**
	 * Width, miter limit, dash and line arrays and the cap and join codes all come from
	 * StrokeAttributes. A default-constructed one has every number at zero and both arrays empty.
	 */
	public XCachedPrimitive strokePolyPolygon(XPolyPolygon2D polyPolygon, ViewState viewState, RenderState renderState, StrokeAttributes strokeAttributes) throws com.sun.star.lang.IllegalArgumentException;

	/**
	 * The textured variants take an array of Texture values. Unlike the untextured calls, they can
	 * also throw VolatileContentDestroyedException, which callers must handle.
	 */
	public XCachedPrimitive strokeTexturedPolyPolygon(XPolyPolygon2D polyPolygon, ViewState viewState, RenderState renderState, Texture[] textures, StrokeAttributes strokeAttributes) throws com.sun.star.lang.IllegalArgumentException, VolatileContentDestroyedException;

	/**
	 * Same as strokeTexturedPolyPolygon, with an extra XMapping2D argument before the stroke
	 * attributes.
	 */
	public XCachedPrimitive strokeTextureMappedPolyPolygon(XPolyPolygon2D polyPolygon, ViewState viewState, RenderState renderState, Texture[] textures, XMapping2D mapping, StrokeAttributes strokeAttributes) throws com.sun.star.lang.IllegalArgumentException, VolatileContentDestroyedException;

	/**
	 * Takes the same four arguments as strokePolyPolygon, but returns an XPolyPolygon2D instead of
	 * an XCachedPrimitive.
	 */
	public XPolyPolygon2D queryStrokeShapes(XPolyPolygon2D polyPolygon, ViewState viewState, RenderState renderState, StrokeAttributes strokeAttributes) throws com.sun.star.lang.IllegalArgumentException;

	/**
	 * Has the same signature as drawPolyPolygon, yet it is a separate method, at type-table index
	 * 9 against index 4.
	 */
	public XCachedPrimitive fillPolyPolygon(XPolyPolygon2D polyPolygon, ViewState viewState, RenderState renderState) throws com.sun.star.lang.IllegalArgumentException;

	/**
	 * Same argument pattern as strokeTexturedPolyPolygon, minus the stroke attributes, with the
	 * same extra VolatileContentDestroyedException.
	 */
	public XCachedPrimitive fillTexturedPolyPolygon(XPolyPolygon2D polyPolygon, ViewState viewState, RenderState renderState, Texture[] textures) throws com.sun.star.lang.IllegalArgumentException, VolatileContentDestroyedException;

	public XCachedPrimitive fillTextureMappedPolyPolygon(XPolyPolygon2D polyPolygon, ViewState viewState, RenderState renderState, Texture[] textures, XMapping2D mapping) throws com.sun.star.lang.IllegalArgumentException, VolatileContentDestroyedException;

	/**
	 * The returned XCanvasFont is the type that drawText expects as xFont, so text drawing needs a
	 * font created here or obtained elsewhere as an XCanvasFont.
	 */
	public XCanvasFont createFont(FontRequest fontRequest, com.sun.star.beans.PropertyValue[] extraFontProperties, Matrix2D fontMatrix) throws com.sun.star.lang.IllegalArgumentException;

	public FontInfo[] queryAvailableFonts(FontInfo aFilter, com.sun.star.beans.PropertyValue[] additionalQueryProperties) throws com.sun.star.lang.IllegalArgumentException;

	/**
	 * textDirection is a byte code passed through as given. XCanvasFont.createTextLayout takes the
	 * same kind of code, and its XTextLayout can be drawn with drawTextLayout instead.
	 */
	public XCachedPrimitive drawText(StringContext text, XCanvasFont xFont, ViewState viewState, RenderState renderState, byte textDirection) throws com.sun.star.lang.IllegalArgumentException;

	public XCachedPrimitive drawTextLayout(XTextLayout layout, ViewState viewState, RenderState renderState) throws com.sun.star.lang.IllegalArgumentException;

	public XCachedPrimitive drawBitmap(XBitmap bitmap, ViewState viewState, RenderState renderState) throws com.sun.star.lang.IllegalArgumentException, VolatileContentDestroyedException;

	/**
	 * Has the same signature and exceptions as drawBitmap, at type-table index 17 against index
	 * 16.
	 */
	public XCachedPrimitive drawBitmapModulated(XBitmap bitmap, ViewState viewState, RenderState renderState) throws com.sun.star.lang.IllegalArgumentException, VolatileContentDestroyedException;

	public XGraphicDevice getDevice() ;
}
