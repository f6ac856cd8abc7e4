package com.sun.star.sheet;

/**
 * describes a single item of a DDE link.
 * 
 * <p>With the structure
 * <code>Results[ RowIndex ][ ColumnIndex ]</code> an array of variant data
 * types can be given.</p>
 */
public class DDEItemInfo {
    /**
     * is the item string used in the DDE function.
     */
    public String Item;
    
    /**
     * contains the DDE function results.
     * 
     * <p><code>Results[ row ][ column ]</code> contains a variant value
     * for a certain pair [row][column].</p>
     */
    public java.lang.Object[][] Results;
    
    
    public DDEItemInfo() {
        Item = "";
        // No rows: Results.length is 0, so Results[0] throws.
        Results = new Object[0][];
    }
    
    /**
     * Keeps the caller's array; 2 rows of 3 values give Results.length 2 and Results[1].length 3.
     */
    public DDEItemInfo(String _Item,java.lang.Object[][] _Results) {
        Item = _Item;
        Results = _Results;
    }
    
    /**
     * Only the Object-typed Results carries the ANY flag.
     */
    public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("Item", 0, 0),
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("Results", 1, com.sun.star.lib.uno.typeinfo.TypeInfo.ANY)
        };
}
