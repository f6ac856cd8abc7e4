package com.sun.star.rendering;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public interface XCanvasFont extends XInterface {
	/**
	 * Five methods indexed 0 to 4 in declaration order.
	 */
	public static final TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
		 (TypeInfo)new MethodTypeInfo("createTextLayout", 0, (short)0),
		 (TypeInfo)new MethodTypeInfo("getFontRequest", 1, (short)0),
		 (TypeInfo)new MethodTypeInfo("getFontMetrics", 2, (short)0),
		 (TypeInfo)new MethodTypeInfo("getAvailableSizes", 3, (short)0),
		 (TypeInfo)new MethodTypeInfo("getExtraFontProperties", 4, (short)0)
	};

	/**
	 * nRenderModeMask is a Java long, 64 bits wide, while the direction is a byte as in
	 * XCanvas.drawText.
	 */
	XTextLayout createTextLayout(StringContext aText, byte nTextDirection, long nRenderModeMask) ;

	FontRequest getFontRequest() ;

	FontMetrics getFontMetrics() ;

	double[] getAvailableSizes() ;

	com.sun.star.beans.PropertyValue[] getExtraFontProperties() ;
}
