package com.sun.star.sheet;

/**
 * describes a changed result value.
 */
public class ResultEvent extends com.sun.star.lang.EventObject {
    /**
     * contains the result value.
     */
    public java.lang.Object Value;
    
    
    /**
     * Passes no source to EventObject; Value starts as Any.VOID.
     */
    public ResultEvent() {   
        Value = com.sun.star.uno.Any.VOID;
    }
    
    public ResultEvent(java.lang.Object _Source,java.lang.Object _Value) {
        super(_Source);
        Value=_Value;
    }
    
    /**
     * Value is Object-typed and flagged ANY.
     */
    public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("Value", 0, com.sun.star.lib.uno.typeinfo.TypeInfo.ANY)
        };
}
