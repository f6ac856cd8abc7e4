package com.sun.star.rdf;

import com.sun.star.container.XEnumeration;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

/**
 * This interface encapsulates the result of a SELECT query.
 * See also {@link XRepository#querySelect}.
 */
public interface XQuerySelectResult extends XEnumeration
{
    /**
     * Returns the names of the variable bindings.
     *
     * @return
     * the names of the variable bindings
     */
    public String[] getBindingNames();


    /**
     * Only getBindingNames is listed, at index 0. The methods inherited from XEnumeration are not
     * counted here, so the index covers just this interface's own methods.
     */
    public static final TypeInfo[] UNOTYPEINFO =
    {
        new MethodTypeInfo("getBindingNames", 0, 0),
    };

}
