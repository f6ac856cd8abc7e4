/*
 * Bundles the parts of one texture as a mutable value: a transform, an alpha value, a hatch
 * polygon count, a bitmap, two parametric poly-polygons, stroke attributes for hatching and two
 * repeat-mode codes. XCanvas takes arrays of these in its textured stroke and fill calls, and the
 * type table lists all nine members in field order.
 */
package com.sun.star.rendering;

import com.sun.star.geometry.AffineMatrix2D;
import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public class Texture {
	public static final TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
		new MemberTypeInfo("AffineTransform", 0, 0),
		new MemberTypeInfo("Alpha", 1, 0),
		new MemberTypeInfo("NumberOfHatchPolygons", 2, 0),
		new MemberTypeInfo("Bitmap", 3, 0),
		new MemberTypeInfo("Gradient", 4, 0),
		new MemberTypeInfo("Hatching", 5, 0),
		new MemberTypeInfo("HatchAttributes", 6, 0),
		new MemberTypeInfo("RepeatModeX", 7, 0),
		new MemberTypeInfo("RepeatModeY", 8, 0)
	};

	/**
	 * Builds only the two struct members, an AffineMatrix2D and a StrokeAttributes with empty
	 * arrays. Bitmap, Gradient and Hatching stay null, and the numeric fields stay zero.
	 */
	public Texture() {
		AffineTransform = new AffineMatrix2D();
		HatchAttributes = new StrokeAttributes();
	}

	/**
	 * Keeps every reference exactly as given, nulls included, with no checking or copying.
	 */
	public Texture(AffineMatrix2D AffineTransform, double Alpha, int NumberOfHatchPolygons, XBitmap Bitmap, XParametricPolyPolygon2D Gradient, XParametricPolyPolygon2D Hatching, StrokeAttributes HatchAttributes, byte RepeatModeX, byte RepeatModeY) {
		this.AffineTransform = AffineTransform;
		this.Alpha = Alpha;
		this.NumberOfHatchPolygons = NumberOfHatchPolygons;
		this.Bitmap = Bitmap;
		this.Gradient = Gradient;
		this.Hatching = Hatching;
		this.HatchAttributes = HatchAttributes;
		this.RepeatModeX = RepeatModeX;
		this.RepeatModeY = RepeatModeY;
	}

	public AffineMatrix2D AffineTransform;

	public double Alpha;

	public int NumberOfHatchPolygons;

	public XBitmap Bitmap;

	public XParametricPolyPolygon2D Gradient;

	public XParametricPolyPolygon2D Hatching;

	public StrokeAttributes HatchAttributes;

	public byte RepeatModeX;

	public byte RepeatModeY;
}
