/*
 * Declares a font as returned by XCanvas.createFont. It builds an XTextLayout for a StringContext
 * and reports its FontRequest, FontMetrics, available sizes and extra PropertyValue pairs.
 */
package com.sun.star.rendering;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public interface XCanvasFont extends XInterface {
	public static final TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
		new MethodTypeInfo("createTextLayout", 0, 0),
		new MethodTypeInfo("getFontRequest", 1, 0),
		new MethodTypeInfo("getFontMetrics", 2, 0),
		new MethodTypeInfo("getAvailableSizes", 3, 0),
		new MethodTypeInfo("getExtraFontProperties", 4, 0)
	};

	/**
	 * nRenderModeMask is a Java long, so all 64 bits are carried. nTextDirection is the same kind
	 * of byte code that XCanvas.drawText takes.
	 */
	XTextLayout createTextLayout(StringContext aText, byte nTextDirection, long nRenderModeMask) ;

	FontRequest getFontRequest() ;

	FontMetrics getFontMetrics() ;

	double[] getAvailableSizes() ;

	com.sun.star.beans.PropertyValue[] getExtraFontProperties() ;
}
