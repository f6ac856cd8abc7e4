/*
 * Extends the sprite contract with animation control. The calls start, stop, reset and update an
 * animation, set the view state on its own, or set position, both states and start time in one
 * call.
 */
package com.sun.star.rendering;

import com.sun.star.geometry.RealPoint2D;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XAnimatedSprite extends XSprite {
	public static final TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
		new MethodTypeInfo("startAnimation", 0, 0),
		new MethodTypeInfo("stopAnimation", 1, 0),
		new MethodTypeInfo("resetAnimation", 2, 0),
		new MethodTypeInfo("updateAnimation", 3, 0),
		new MethodTypeInfo("setViewState", 4, 0),
		new MethodTypeInfo("setAll", 5, 0)
	};

	void startAnimation(double t0) ;

	void stopAnimation() ;

	void resetAnimation() ;

	void updateAnimation() ;

	void setViewState(ViewState ViewState) throws com.sun.star.lang.IllegalArgumentException;

	/**
	 * Takes the same kind of start time t0 as startAnimation together with a position and both
	 * states. Like setViewState, it can reject its arguments with IllegalArgumentException.
	 */
	void setAll(RealPoint2D Pos, ViewState ViewState, RenderState RenderState, double t0, boolean bUpdateNow) throws com.sun.star.lang.IllegalArgumentException;
}
