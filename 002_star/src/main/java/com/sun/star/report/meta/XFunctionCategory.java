package com.sun.star.report.meta;

/**
 * Name and Number are read-only and take one slot each (0 and 1), so getFunction is method slot 2.
 * Its index is zero-based and throws IndexOutOfBoundsException when out of range.
 */
public interface XFunctionCategory extends com.sun.star.beans.XPropertySet, com.sun.star.container.XIndexAccess
{
    /**
     * @see getName()
     */
    String getName();

    /**
     * @see getNumber()
     */
    int getNumber();
    
    /**
     * Returns the function contained in the category for the given index position.
     * <p>
     * The index is zero-based.
     *
     * @param aIdx  the index position of the function to be fetched.
     */
    XFunctionDescription getFunction(int aIdx) throws com.sun.star.lang.IndexOutOfBoundsException, com.sun.star.lang.WrappedTargetException;

    /** automatically generated typeinfo */
    com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = 
    {
    new com.sun.star.lib.uno.typeinfo.AttributeTypeInfo("Name", 0, com.sun.star.lib.uno.typeinfo.TypeInfo.READONLY),
    new com.sun.star.lib.uno.typeinfo.AttributeTypeInfo("Number", 1, com.sun.star.lib.uno.typeinfo.TypeInfo.READONLY),
    new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getFunction", 2, 0)
    };
  
}
