/*
 * Struct with a single byte member, registered as UNO member 0.
 */
package com.sun.star.rendering;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

/**
 * Contains device color profile information
 */
public class ColorProfile
{
    /**
     * Sole member, and the no-argument constructor leaves it at 0.
     */
    public byte dummy;

    public ColorProfile()
    {}

    public ColorProfile(byte dummy)
    {
        this.dummy = dummy;
    }

    public static final TypeInfo[] UNOTYPEINFO =
    {
        new MemberTypeInfo("dummy", 0, 0),
    };

}
