/*
 * Extends XSprite with one getter that returns an XCanvas.
 */
package com.sun.star.rendering;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XCustomSprite extends XSprite {
	public static final TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
		new MethodTypeInfo("getContentCanvas", 0, 0)
	};

	XCanvas getContentCanvas() ;
}
