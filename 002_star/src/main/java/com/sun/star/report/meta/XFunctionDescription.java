package com.sun.star.report.meta;

/**
 * Describes the function in a category of function descriptions.
 * <p>
 * An instance of this interface contains the metadata about a function that
 * is described in a function category that is part of a <code>XFunctionCategories</code>
 * interface.
 * </p>
 */
public interface XFunctionDescription extends com.sun.star.beans.XPropertySet
{
    /**
     * @see getCategory()
     */
    XFunctionCategory getCategory();

    /**
     * @see getName()     
     */
    String getName();

    /**
     * @see getDescription()     
     */
    String getDescription();

    /**
     * @see getSignature()     
     */    
    String getSignature();

    /**
     * @see getArguments()     
     */        
    com.sun.star.sheet.FunctionArgument[] getArguments();

    /**
     * Factory create method takes a number of string arguments and creates
     * a concrete formula string.
     *
     * @param aArguments the arguments which are used to generate the formula string.
     */
    String createFormula(String[] aArguments) throws com.sun.star.lang.DisposedException, com.sun.star.lang.IllegalArgumentException, com.sun.star.uno.Exception;

    /** automatically generated typeinfo */
    com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = 
    {
    new com.sun.star.lib.uno.typeinfo.AttributeTypeInfo("Category", 0, com.sun.star.lib.uno.typeinfo.TypeInfo.READONLY),
    new com.sun.star.lib.uno.typeinfo.AttributeTypeInfo("Name", 1, com.sun.star.lib.uno.typeinfo.TypeInfo.READONLY),
    new com.sun.star.lib.uno.typeinfo.AttributeTypeInfo("Description", 2, com.sun.star.lib.uno.typeinfo.TypeInfo.READONLY),
    new com.sun.star.lib.uno.typeinfo.AttributeTypeInfo("Signature", 3, com.sun.star.lib.uno.typeinfo.TypeInfo.READONLY),
    new com.sun.star.lib.uno.typeinfo.AttributeTypeInfo("Arguments", 4, com.sun.star.lib.uno.typeinfo.TypeInfo.READONLY),
    new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("createFormula", 5, 0)
    };
}
