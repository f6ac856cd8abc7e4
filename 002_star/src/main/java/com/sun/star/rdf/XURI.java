package com.sun.star.rdf;

import com.sun.star.lib.uno.typeinfo.AttributeTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

/**
 * a URI
 */
public interface XURI extends XResource
{
    /**
     * the namespace part of the URI.
     */
    public String getNamespace();

    /**
     * the string part of the URI that should remain after Namespace
     */
    public String getLocalName();


    /**
     * Namespace and LocalName are attributes at indices 0 and 1, matching the getter order. Both
     * are flagged READONLY.
     */
    public static final TypeInfo[]
        UNOTYPEINFO =
    {
        new AttributeTypeInfo("Namespace", 0, TypeInfo.READONLY),
        new AttributeTypeInfo("LocalName", 1, TypeInfo.READONLY),
    };

}
