/*
 * Declares a drawn primitive that can be redrawn under a new ViewState, with the outcome reported
 * as a byte code.
 */
package com.sun.star.rendering;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public interface XCachedPrimitive extends XInterface {
	public static final TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
		new MethodTypeInfo("redraw", 0, 0)
	};

	byte redraw(ViewState viewState) throws com.sun.star.lang.IllegalArgumentException;
}
