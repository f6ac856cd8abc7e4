package com.sun.star.sheet;

/**
 * describes a single header cell of a data pilot.
 */
public class DataPilotTableHeaderData {
    /**
     * specifies the index of the dimension accessed by this item.
     */
    public int Dimension;
    
    /**
     * specifies the index of the hierarchy accessed by this item.
     */
    public int Hierarchy;
    
    /**
     * specifies the level number of this item.
     */
    public int Level;
    
    /**
     * specifies the type of the item as a combination of flags.
     */
    public int Flags;
    
    /**
     * contains the name of the item.
     */
    public String MemberName;
    
    
    /**
     * Only MemberName is set, to an empty string. The four ints start at 0, so a default instance
     * looks the same as one pointing at dimension, hierarchy and level 0 with no flags.
     */
    public DataPilotTableHeaderData() {
        MemberName = "";
    }
    
    /**
     * Stores all values unchecked; negative indices are accepted.
     */
    public DataPilotTableHeaderData(int _Dimension,int _Hierarchy,int _Level,int _Flags,String _MemberName) {
        Dimension = _Dimension;
        Hierarchy = _Hierarchy;
        Level = _Level;
        Flags = _Flags;
        MemberName = _MemberName;
    }
    
    /**
     * Five members indexed 0 to 4 in declaration order.
     */
    public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("Dimension", 0, 0),
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("Hierarchy", 1, 0),
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("Level", 2, 0),
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("Flags", 3, 0),
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("MemberName", 4, 0)
        };
}
