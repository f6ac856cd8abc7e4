/*
 * Adds a single boolean isValid query to what XBitmap offers.
 */
package com.sun.star.rendering;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XVolatileBitmap extends com.sun.star.rendering.XBitmap {
    /**
     * Single entry, at index 0.
     */
    public static final TypeInfo[] UNOTYPEINFO
        = {new MethodTypeInfo("isValid", 0, 0)};
    boolean isValid();
}
