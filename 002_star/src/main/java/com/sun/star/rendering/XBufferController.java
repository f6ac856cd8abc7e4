/*
 * Declares control over a set of buffers: createBuffers takes a requested count and returns an
 * int, destroyBuffers takes nothing, and showBuffer and switchBuffer each take an update-all flag
 * and return a boolean.
 */
package com.sun.star.rendering;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public interface XBufferController extends XInterface {
	public static final TypeInfo[] UNOTYPEINFO = new TypeInfo[] {
		new MethodTypeInfo("createBuffers", 0, 0),
		new MethodTypeInfo("destroyBuffers", 1, 0),
		new MethodTypeInfo("showBuffer", 2, 0),
		new MethodTypeInfo("switchBuffer", 3, 0)
	};

	int createBuffers(int nBuffers) throws com.sun.star.lang.IllegalArgumentException;

	void destroyBuffers() ;

	boolean showBuffer(boolean bUpdateAll) ;

	boolean switchBuffer(boolean bUpdateAll) ;
}
