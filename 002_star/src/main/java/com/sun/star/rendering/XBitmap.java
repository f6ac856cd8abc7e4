/*
 * Declares a bitmap that reports its integer size and whether it has alpha, and that can return
 * another XBitmap scaled to a real-valued size.
 */
package com.sun.star.rendering;

import com.sun.star.geometry.IntegerSize2D;
import com.sun.star.geometry.RealSize2D;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public interface XBitmap extends XInterface {
	public static final TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
		new MethodTypeInfo("getSize", 0, 0),
		new MethodTypeInfo("hasAlpha", 1, 0),
		new MethodTypeInfo("getScaledBitmap", 2, 0)
	};

	IntegerSize2D getSize() ;

	boolean hasAlpha() ;

	/**
	 * Callers must handle VolatileContentDestroyedException as well as IllegalArgumentException.
	 */
	XBitmap getScaledBitmap(RealSize2D NewSize, boolean beFast) throws com.sun.star.lang.IllegalArgumentException, VolatileContentDestroyedException;
}
