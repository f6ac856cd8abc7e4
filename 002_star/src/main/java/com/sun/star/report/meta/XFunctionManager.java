package com.sun.star.report.meta;

/**
 * The functionManager provides an index-access container
 * for all loaded function categories. A function category contain metadata about
 * the function which include the name, parameter metainformation etc.
 * 
 */
public interface XFunctionManager extends com.sun.star.lang.XComponent, com.sun.star.container.XIndexAccess
{
    /**
     * Returns the category for the given index position.
     * <p>
     * The index is zero-based.
     * </p>
     *
     * @param aIdx   the index position of the category containing the function
     */
    XFunctionCategory getCategory(int aIdx) throws com.sun.star.lang.IndexOutOfBoundsException, com.sun.star.lang.WrappedTargetException;
    
    /**
     * Lookup by name for a function.
     * @param functionName
     * @return the description.
     * @throws NoSuchElementException is thrown when no function with the given
     * name is known.
     */
    XFunctionDescription getFunctionByName(String functionName) throws com.sun.star.container.NoSuchElementException;
    
  /** automatically generated typeinfo */
  com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = 
  {
    new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getCategory", 0, 0),
    new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("getFunctionByName", 1, 0)
  };
}
