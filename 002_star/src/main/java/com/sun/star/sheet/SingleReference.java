package com.sun.star.sheet;

/**
 * points to a single cell, given by absolute or relative column, row and
 * sheet components.
 */
public class SingleReference {
    /**
     * is the absolute column number.
     */
    public int Column;
    
    /**
     * contains the relative column as signed offset.
     */
    public int RelativeColumn;
    
    /**
     * is the absolute row number.
     */
    public int Row;
    
    /**
     * contains the relative row as signed offset.
     */
    public int RelativeRow;
    
    /**
     * is the absolute sheet number.
     */
    public int Sheet;
    
    /**
     * contains the relative sheet as signed offset.
     */
    public int RelativeSheet;
    
    /**
     * contains a combination of reference flags for additional
     * information and reference details.
     */
    public int Flags;
    
    
    /**
     * All seven ints start at 0, so a default reference has zero absolute positions, zero offsets
     * and no flags.
     */
    public SingleReference() {
    }
    
    /**
     * Absolute and relative parts are both stored, and nothing here picks one; offsets may be
     * negative, e.g. RelativeRow -1 with RelativeColumn 2. Arguments alternate absolute then
     * relative for column, row and sheet.
     */
    public SingleReference(int _Column,int _RelativeColumn,int _Row,int _RelativeRow,int _Sheet,int _RelativeSheet,int _Flags) {
        Column = _Column;
        RelativeColumn = _RelativeColumn;
        Row = _Row;
        RelativeRow = _RelativeRow;
        Sheet = _Sheet;
        RelativeSheet = _RelativeSheet;
        Flags = _Flags;
    }
    
    /**
     * Indices 0 to 6 follow the field order above, alternating absolute and relative parts before
     * Flags.
     */
    public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("Column", 0, 0),
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("RelativeColumn", 1, 0),
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("Row", 2, 0),
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("RelativeRow", 3, 0),
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("Sheet", 4, 0),
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("RelativeSheet", 5, 0),
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("Flags", 6, 0)
        };
}
