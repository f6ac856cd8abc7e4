package com.sun.star.sheet;

/**
 * describes a position inside a data pilot table.
 */
public class DataPilotTablePositionData {
    /**
     * specifies the type of the position.
     */
    public int PositionType;
    
    /**
     * specifies more information about the current position.
     */
    public java.lang.Object PositionData;
    
    
    /**
     * PositionData starts as Any.VOID rather than null.
     */
    public DataPilotTablePositionData() {
        PositionData = com.sun.star.uno.Any.VOID;
    }
    
    /**
     * The value is stored as given; null is not replaced by Any.VOID.
     */
    public DataPilotTablePositionData(int _PositionType,java.lang.Object _PositionData) {
        PositionType = _PositionType;
        PositionData = _PositionData;
    }
    
    /**
     * Only the Object-typed PositionData carries the ANY flag.
     */
    public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("PositionType", 0, 0),
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("PositionData", 1, com.sun.star.lib.uno.typeinfo.TypeInfo.ANY)
        };
}
