package com.sun.star.sheet;

/**
 * contains information about an external link.
 */
public class ExternalLinkInfo {
    /**
     * specifies the type of the link data.
     */
    public int Type;
    
    /**
     * contains the link data.
     */
    public java.lang.Object Data;
    
    
    /**
     * Data starts as Any.VOID, not null.
     */
    public ExternalLinkInfo() {
        Data = com.sun.star.uno.Any.VOID;
    }
    
    /**
     * Data is stored as given; null is not turned into Any.VOID.
     */
    public ExternalLinkInfo(int _Type,java.lang.Object _Data) {
        Type = _Type;
        Data = _Data;
    }
    
    /**
     * Data, the Object-typed member, is the one flagged ANY.
     */
    public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("Type", 0, 0),
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("Data", 1, com.sun.star.lib.uno.typeinfo.TypeInfo.ANY)
        };
}
