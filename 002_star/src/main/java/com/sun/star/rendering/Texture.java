package com.sun.star.rendering;

import com.sun.star.geometry.AffineMatrix2D;
import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public class Texture {
	/**
	 * Nine members, indexed 0 to 8 in the same order as the fields below; renumber them together
	 * if fields move.
	 */
	public static final TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
		 (TypeInfo)new MemberTypeInfo("AffineTransform", 0, (short)0),
		 (TypeInfo)new MemberTypeInfo("Alpha", 1, (short)0),
		 (TypeInfo)new MemberTypeInfo("NumberOfHatchPolygons", 2, (short)0),
		 (TypeInfo)new MemberTypeInfo("Bitmap", 3, (short)0),
		 (TypeInfo)new MemberTypeInfo("Gradient", 4, (short)0),
		 (TypeInfo)new MemberTypeInfo("Hatching", 5, (short)0),
		 (TypeInfo)new MemberTypeInfo("HatchAttributes", 6, (short)0),
		 (TypeInfo)new MemberTypeInfo("RepeatModeX", 7, (short)0),
		 (TypeInfo)new MemberTypeInfo("RepeatModeY", 8, (short)0)
	};

	/**
	 * Only the matrix and hatch attributes are created; Bitmap, Gradient and Hatching stay null,
	 * Alpha and NumberOfHatchPolygons 0, and both repeat modes 0.
	 */
	public Texture() {
		AffineTransform = new AffineMatrix2D();
		HatchAttributes = new StrokeAttributes();
	}

	public Texture(AffineMatrix2D AffineTransform, double Alpha, int NumberOfHatchPolygons, XBitmap Bitmap, XParametricPolyPolygon2D Gradient, XParametricPolyPolygon2D Hatching, StrokeAttributes HatchAttributes, byte RepeatModeX, byte RepeatModeY) {
		this.AffineTransform = AffineTransform;
		this.Alpha = Alpha;
		this.NumberOfHatchPolygons = NumberOfHatchPolygons;
		this.Bitmap = Bitmap;
		this.Gradient = Gradient;
		this.Hatching = Hatching;
		// Stored by reference, so a StrokeAttributes shared between textures changes for all of
		// them.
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
