/*
 * Pairs an affine transform with a clip poly-polygon as a mutable value, which every XCanvas draw,
 * stroke and fill call takes as its viewState.
 */
package com.sun.star.rendering;

import com.sun.star.geometry.AffineMatrix2D;
import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public class ViewState {
	public static final TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
		new MemberTypeInfo("AffineTransform", 0, 0),
		new MemberTypeInfo("Clip", 1, 0)
	};

	/**
	 * Only the transform is built here, so Clip stays null.
	 */
	public ViewState() {
		AffineTransform = new AffineMatrix2D();
	}

	public ViewState(AffineMatrix2D AffineTransform, XPolyPolygon2D Clip) {
		this.AffineTransform = AffineTransform;
		this.Clip = Clip;
	}

	public AffineMatrix2D AffineTransform;

	public XPolyPolygon2D Clip;
}
