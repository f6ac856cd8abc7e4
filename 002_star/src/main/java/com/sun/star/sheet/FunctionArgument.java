package com.sun.star.sheet;

/**
 * describes the arguments of functions.
 */
public class FunctionArgument {
    /**
     * is the name of the argument.
     */
    public String Name;
    
    /**
     * is a short description of the argument.
     */
    public String Description;
    
    /**
     * is <TRUE/>, if the argument is optional.
     */
    public boolean IsOptional;
    
    
    /**
     * Name and Description start empty; IsOptional starts false, so a default argument counts as
     * required.
     */
    public FunctionArgument() {
        Name = "";
        Description = "";
    }
    
    /**
     * Strings are stored as given, null included.
     */
    public FunctionArgument(String _Name,String _Description,boolean _IsOptional) {
        Name = _Name;
        Description = _Description;
        IsOptional = _IsOptional;
    }
    
    /**
     * Three members indexed 0 to 2 in field order.
     */
    public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("Name", 0, 0),
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("Description", 1, 0),
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("IsOptional", 2, 0)
        };
}
