/*
 * Pairs an int entry index with a leading-edge flag as a mutable value, listed in that order in
 * the type table.
 */
package com.sun.star.rendering;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public class TextHit {
	public static final TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
		new MemberTypeInfo("EntryIndex", 0, 0),
		new MemberTypeInfo("IsLeadingEdge", 1, 0)
	};

	/**
	 * Leaves EntryIndex at zero and IsLeadingEdge false.
	 */
	public TextHit() {
	}

	public TextHit(int EntryIndex, boolean IsLeadingEdge) {
		this.EntryIndex = EntryIndex;
		this.IsLeadingEdge = IsLeadingEdge;
	}

	public int EntryIndex;

	public boolean IsLeadingEdge;
}
