package com.sun.star.sheet;

/**
 * references to data in an external source.
 */
public class ExternalReference {
    /**
     * contains an index of the external source.
     */
    public int Index;
    
    /**
     * specifies the reference into the external data source.
     */
    public java.lang.Object Reference;
    
    
    /**
     * Reference starts as Any.VOID and Index at 0.
     */
    public ExternalReference() {
        Reference = com.sun.star.uno.Any.VOID;
    }
    
    /**
     * Neither value is checked; Index may be negative and Reference null.
     */
    public ExternalReference(int _Index,java.lang.Object _Reference) {
        Index = _Index;
        Reference = _Reference;
    }
    
    /**
     * Reference, typed Object, carries the ANY flag; Index carries none.
     */
    public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("Index", 0, 0),
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("Reference", 1, com.sun.star.lib.uno.typeinfo.TypeInfo.ANY)
        };
}
