package com.sun.star.sheet;

/**
 * contains a formula operation code with additional parameter data.
 */
public class FormulaToken {
    /**
     * contains the formula operation code.
     */
    public int OpCode;
    
    /**
     * contains additional information for certain token operation codes.
     */
    public java.lang.Object Data;
    
    
    /**
     * Data starts as Any.VOID and OpCode at 0.
     */
    public FormulaToken() {
        Data = com.sun.star.uno.Any.VOID;
    }
    
    /**
     * Stores both unchecked; Data may be null and OpCode any int.
     */
    public FormulaToken(int _OpCode,java.lang.Object _Data) {
        OpCode = _OpCode;
        Data = _Data;
    }
    
    /**
     * Data, typed Object, is the member flagged ANY.
     */
    public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("OpCode", 0, 0),
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("Data", 1, com.sun.star.lib.uno.typeinfo.TypeInfo.ANY)
        };
}
