package com.sun.star.sheet;

/**
 * specifies the field layout of a data pilot field.
 */
public class DataPilotFieldLayoutInfo {
    /**
     * specifies the layout mode.
     * 
     * <p>Values of <code>DataPilotFieldLayoutMode</code> can be used.</p>
     */
    public int LayoutMode;
    
    /**
     * specifies if an empty row or column is added after each item of the
     * field.
     */
    public boolean AddEmptyLines;
    
    
    /**
     * LayoutMode starts at 0 and AddEmptyLines starts false.
     */
    public DataPilotFieldLayoutInfo() {
    }
    
    /**
     * LayoutMode is a plain int, so values outside DataPilotFieldLayoutMode are accepted.
     */
    public DataPilotFieldLayoutInfo(int _LayoutMode,boolean _AddEmptyLines) {
        LayoutMode = _LayoutMode;
        AddEmptyLines = _AddEmptyLines;
    }
    
    /**
     * Indices follow field order.
     */
    public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("LayoutMode", 0, 0),
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("AddEmptyLines", 1, 0)
        };
}
