/*
 * Adds a single operation to the canvas contract: copying a rectangle from one XBitmapCanvas to
 * another.
 */
package com.sun.star.rendering;

import com.sun.star.geometry.RealRectangle2D;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XBitmapCanvas extends XCanvas {
	public static final TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
		new MethodTypeInfo("copyRect", 0, 0)
	};
	/**
	 * Source and destination each carry their own rectangle, ViewState and RenderState, so the two
	 * sides are placed independently of each other.
	 */
	void copyRect(XBitmapCanvas rSourceCanvas, RealRectangle2D sourceRect, ViewState sourceViewState, RenderState sourceRenderState, RealRectangle2D destRect, ViewState destViewState, RenderState destRenderState) throws com.sun.star.lang.IllegalArgumentException, VolatileContentDestroyedException;
}
