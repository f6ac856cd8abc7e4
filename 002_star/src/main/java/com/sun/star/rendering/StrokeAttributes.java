/*
 * Holds the settings for one stroke as a plain mutable value: two doubles, two double arrays and
 * three byte codes. The type table lists each member by name, in the same order as the fields.
 */
package com.sun.star.rendering;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public class StrokeAttributes {
	/**
	 * Indices 0 to 6 follow the field order below, so adding or moving a field needs a matching
	 * entry here.
	 */
	public static final TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
		new MemberTypeInfo("StrokeWidth", 0, 0),
		new MemberTypeInfo("MiterLimit", 1, 0),
		new MemberTypeInfo("DashArray", 2, 0),
		new MemberTypeInfo("LineArray", 3, 0),
		new MemberTypeInfo("StartCapType", 4, 0),
		new MemberTypeInfo("EndCapType", 5, 0),
		new MemberTypeInfo("JoinType", 6, 0)
	};

	/**
	 * The arrays start empty rather than null, and the other fields keep their Java default of
	 * zero.
	 */
	public StrokeAttributes() {
		DashArray = new double[0];
		LineArray = new double[0];
	}

	/**
	 * The arrays are stored by reference, so later changes the caller makes to them show through
	 * this object.
	 */
	public StrokeAttributes(double StrokeWidth, double MiterLimit, double[] DashArray, double[] LineArray, byte StartCapType, byte EndCapType, byte JoinType) {
		this.StrokeWidth = StrokeWidth;
		this.MiterLimit = MiterLimit;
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
