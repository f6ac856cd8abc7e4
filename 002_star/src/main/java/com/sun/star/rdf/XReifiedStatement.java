package com.sun.star.rdf;

import com.sun.star.lib.uno.typeinfo.AttributeTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

/**
 * A resource that stands for a statement.
 *
 * @see Statement
 */
public interface XReifiedStatement extends com.sun.star.rdf.XResource
{
    /**
     * The statement this resource stands for.
     */
    public Statement getStatement();


    /**
     * Statement is registered as an attribute, not a method, so getStatement is its read accessor.
     * It is flagged READONLY, so there is no setter.
     */
    public static final TypeInfo[] UNOTYPEINFO =
    {
        new AttributeTypeInfo("Statement", 0, TypeInfo.READONLY),
    };

}
