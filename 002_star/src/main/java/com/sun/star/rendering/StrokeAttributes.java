package com.sun.star.rendering;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public class StrokeAttributes {
	/**
	 * Indices must follow the field declaration order below; keep them in step when a member is
	 * added or reordered.
	 */
	public static final TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
		 (TypeInfo)new MemberTypeInfo("StrokeWidth", 0, (short)0),
		 (TypeInfo)new MemberTypeInfo("MiterLimit", 1, (short)0),
		 (TypeInfo)new MemberTypeInfo("DashArray", 2, (short)0),
		 (TypeInfo)new MemberTypeInfo("LineArray", 3, (short)0),
		 (TypeInfo)new MemberTypeInfo("StartCapType", 4, (short)0),
		 (TypeInfo)new MemberTypeInfo("EndCapType", 5, (short)0),
		 (TypeInfo)new MemberTypeInfo("JoinType", 6, (short)0)
	};

	/**
	 * The arrays start empty rather than null; width, limit and the three byte codes stay 0.
	 */
	public StrokeAttributes() {
		DashArray = new double[0];
		LineArray = new double[0];
	}

	public StrokeAttributes(double StrokeWidth, double MiterLimit, double[] DashArray, double[] LineArray, byte StartCapType, byte EndCapType, byte JoinType) {
		this.StrokeWidth = StrokeWidth;
		this.MiterLimit = MiterLimit;
		// Both arrays are stored by reference, so later changes by the caller show through here.
		this.DashArray = DashArray;
		this.LineArray = LineArray;
		this.StartCapType = StartCapType;
		this.EndCapType = EndCapType;
		this.JoinType = JoinType;
	}

	public double StrokeWidth;

	public double MiterLimit;

	public double[] DashArray;

	public double[] LineArray;

	public byte StartCapType;

	public byte EndCapType;

	public byte JoinType;
}
