/*
 * Declares an indexed palette that reports its entry count and color space and lets one entry at a
 * time be read or written as a double array.
 */
package com.sun.star.rendering;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.ParameterTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public interface XBitmapPalette extends XInterface {
	public static final TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
		new MethodTypeInfo("getNumberOfEntries", 0, 0),
		new MethodTypeInfo("getIndex", 1, 0),
		new ParameterTypeInfo("entry", "getIndex", 0, TypeInfo.OUT),
		new MethodTypeInfo("setIndex", 2, 0),
		new MethodTypeInfo("getColorSpace", 3, 0)
	};

	int getNumberOfEntries() ;

	/**
	 * entry is marked OUT in the type table, so the caller passes a one-element outer array and
	 * reads the color back from entry[0].
	 */
	boolean getIndex(double[][] entry, int index) throws com.sun.star.lang.IndexOutOfBoundsException;

	/**
	 * Writes data at index together with a hasAlpha flag, and can throw both
	 * IndexOutOfBoundsException and IllegalArgumentException.
	 */
	boolean setIndex(double[] data, boolean hasAlpha, int index) throws com.sun.star.lang.IndexOutOfBoundsException, com.sun.star.lang.IllegalArgumentException;

	XColorSpace getColorSpace() ;
}
