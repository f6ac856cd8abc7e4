/*
 * Exposes one getter that returns an XRepository, the object used for RDF metadata queries.
 */
package com.sun.star.rdf;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

/**
 * support for metadata
 */
public interface XRepositorySupplier extends XInterface
{
    /**
     * gets the repository
     */
    public XRepository getRDFRepository();


    /**
     * Single entry: getRDFRepository at method index 0, with flags 0.
     */
    public static final TypeInfo[] UNOTYPEINFO =
    {
        new MethodTypeInfo("getRDFRepository", 0, 0),
    };

}
