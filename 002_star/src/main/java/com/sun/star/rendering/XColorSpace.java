/*
 * Declares a color space that describes itself through a byte type code, per-component byte tags,
 * a byte rendering intent and PropertyValue pairs. It converts colors held as flat double arrays
 * into another XColorSpace, or into and out of RGBColor and ARGBColor arrays. Each conversion
 * declares IllegalArgumentException for input it rejects.
 */
package com.sun.star.rendering;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public interface XColorSpace extends XInterface {
	public static final TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
		new MethodTypeInfo("getType", 0, 0),
		new MethodTypeInfo("getComponentTags", 1, 0),
		new MethodTypeInfo("getRenderingIntent", 2, 0),
		new MethodTypeInfo("getProperties", 3, 0),
		new MethodTypeInfo("convertColorSpace", 4, 0),
		new MethodTypeInfo("convertToRGB", 5, 0),
		new MethodTypeInfo("convertToARGB", 6, 0),
		new MethodTypeInfo("convertToPARGB", 7, 0),
		new MethodTypeInfo("convertFromRGB", 8, 0),
		new MethodTypeInfo("convertFromARGB", 9, 0),
		new MethodTypeInfo("convertFromPARGB", 10, 0)
	};

	byte getType() ;

	byte[] getComponentTags() ;

	byte getRenderingIntent() ;

	com.sun.star.beans.PropertyValue[] getProperties() ;

	/**
	 * The target is another XColorSpace, and the result is again a flat double array in that
	 * space's component layout.
	 */
	double[] convertColorSpace(double[] color, XColorSpace targetColorSpace) throws com.sun.star.lang.IllegalArgumentException;

	/**
	 * Input is a flat double array, while output is an array of RGBColor, so one call can yield
	 * several colors.
	 */
	RGBColor[] convertToRGB(double[] color) throws com.sun.star.lang.IllegalArgumentException;

	ARGBColor[] convertToARGB(double[] color) throws com.sun.star.lang.IllegalArgumentException;

	/**
	 * Returns the same ARGBColor type as convertToARGB, so the struct alone does not show which
	 * form a value is in. Track it by the method that produced it.
	 */
	ARGBColor[] convertToPARGB(double[] color) throws com.sun.star.lang.IllegalArgumentException;

	double[] convertFromRGB(RGBColor[] rgbColor) throws com.sun.star.lang.IllegalArgumentException;

	double[] convertFromARGB(ARGBColor[] rgbColor) throws com.sun.star.lang.IllegalArgumentException;

	/**
	 * Mirrors convertToPARGB: it takes ARGBColor values in the form convertToPARGB returns and
	 * turns them back into a flat double array.
	 */
	double[] convertFromPARGB(ARGBColor[] rgbColor) throws com.sun.star.lang.IllegalArgumentException;
}
