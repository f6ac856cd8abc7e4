package com.sun.star.sheet;

/**
 * contains a value returned from a Data Pilot table.
 */
public class DataResult {
    /**
     * specifies the valid elements of the result.
     */
    public int Flags;
    
    /**
     * contains the double result.
     */
    public double Value;
    
    
    /**
     * Flags and Value both start at 0.
     */
    public DataResult() {
    }
    
    /**
     * Value is stored as given, including NaN or infinities; Flags is not checked.
     */
    public DataResult(int _Flags,double _Value) {
        Flags = _Flags;
        Value = _Value;
    }
    
    public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("Flags", 0, 0),
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("Value", 1, 0)
        };
}
