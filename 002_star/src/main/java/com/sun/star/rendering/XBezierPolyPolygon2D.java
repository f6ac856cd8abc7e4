/*
 * Extends the poly-polygon contract with Bézier segment access. Segments are read and written
 * either in bulk, as a two-dimensional array of RealBezierSegment2D, or one at a time by point
 * index and polyPolygonIndex.
 */
package com.sun.star.rendering;

import com.sun.star.geometry.RealBezierSegment2D;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XBezierPolyPolygon2D extends XPolyPolygon2D {
	public static final TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
		new MethodTypeInfo("getBezierSegments", 0, 0),
		new MethodTypeInfo("setBezierSegments", 1, 0),
		new MethodTypeInfo("getBezierSegment", 2, 0),
		new MethodTypeInfo("setBezierSegment", 3, 0)
	};

	/**
	 * Each of the four methods declares IndexOutOfBoundsException, so every index-based read or
	 * write here must allow for it.
	 */
	RealBezierSegment2D[][] getBezierSegments(int fromIndex, int pointCount, int minNumPolygons, int minNumPoints) throws com.sun.star.lang.IndexOutOfBoundsException;

	void setBezierSegments(RealBezierSegment2D[][] segment, int polyPolygonIndex) throws com.sun.star.lang.IndexOutOfBoundsException;

	RealBezierSegment2D getBezierSegment(int pointIndex, int polyPolygonIndex) throws com.sun.star.lang.IndexOutOfBoundsException;

	void setBezierSegment(RealBezierSegment2D segment, int pointIndex, int polyPolygonIndex) throws com.sun.star.lang.IndexOutOfBoundsException;
}
