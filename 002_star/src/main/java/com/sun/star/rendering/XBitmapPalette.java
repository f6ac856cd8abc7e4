package com.sun.star.rendering;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.ParameterTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public interface XBitmapPalette extends XInterface {
	/**
	 * entry gets its own ParameterTypeInfo, which marks the outer array of getIndex as the holder
	 * that receives the palette entry.
	 */
	public static final TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
		 (TypeInfo)new MethodTypeInfo("getNumberOfEntries", 0, (short)0),
		 (TypeInfo)new MethodTypeInfo("getIndex", 1, (short)0),
		(TypeInfo) new ParameterTypeInfo("entry", "getIndex", (short)0, TypeInfo.OUT),
		 (TypeInfo)new MethodTypeInfo("setIndex", 2, (short)0),
		 (TypeInfo)new MethodTypeInfo("getColorSpace", 3, (short)0)
	};

	int getNumberOfEntries() ;

	/**
	 * Pass a one-element outer array; the entry comes back in its first slot.
	 */
	boolean getIndex(double[][] entry, int index) throws com.sun.star.lang.IndexOutOfBoundsException;

	boolean setIndex(double[] data, boolean hasAlpha, int index) throws com.sun.star.lang.IndexOutOfBoundsException, com.sun.star.lang.IllegalArgumentException;

	XColorSpace getColorSpace() ;
}
