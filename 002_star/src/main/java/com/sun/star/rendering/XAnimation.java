/*
 * Declares an animation that renders itself onto a given XCanvas under a ViewState at time t0, and
 * that reports an AnimationAttributes value.
 */
package com.sun.star.rendering;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public interface XAnimation extends XInterface {
	public static final TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
		new MethodTypeInfo("render", 0, 0),
		new MethodTypeInfo("getAnimationAttributes", 1, 0)
	};
	void render(XCanvas Canvas, ViewState ViewState, double t0) throws com.sun.star.lang.IllegalArgumentException;

	AnimationAttributes getAnimationAttributes() ;
}
