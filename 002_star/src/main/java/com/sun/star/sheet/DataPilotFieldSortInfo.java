package com.sun.star.sheet;

/**
 * specifies the sorting options for a data pilot field.
 */
public class DataPilotFieldSortInfo {
    /**
     * specifies the name of the field that is used for sorting the
     * elements of the field.
     */
    public String Field;
    
    /**
     * specifies whether the elements are sorted ascending.
     * 
     * <p><TRUE/>:   Sort ascending.</p>
     * <p><FALSE/>:   Sort descending.</p>
     */
    public boolean IsAscending;
    
    /**
     * specifies the sort mode of the data elements in the field.
     * 
     * <p>Possible values consist of the values of
     * <code>DataPilotFieldSortMode</code>.</p>
     */
    public int Mode;
    
    
    /**
     * Field starts empty, IsAscending false and Mode 0, so by the comment above a default instance
     * describes a descending sort.
     */
    public DataPilotFieldSortInfo() {
        Field = "";
    }
    
    /**
     * Stores values unchecked; Mode is a plain int.
     */
    public DataPilotFieldSortInfo(String _Field,boolean _IsAscending,int _Mode) {
        Field = _Field;
        IsAscending = _IsAscending;
        Mode = _Mode;
    }
    
    /**
     * Three members indexed 0 to 2 in field order.
     */
    public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("Field", 0, 0),
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("IsAscending", 1, 0),
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("Mode", 2, 0)
        };
}
