package com.sun.star.sheet;

/**
 * specifies the "Show Items where Largest:" option of a data pilot field.
 */
public class DataPilotFieldAutoShowInfo {
    /**
     * is <TRUE/>, if the option "Show Items where Largest:" is enabled.
     */
    public boolean IsEnabled;
    
    /**
     * specifies if either largest or smallest items are displayed.
     * 
     * <p>Possible values consist of the values of
     * <code>DataPilotFieldShowItemsMode</code>.</p>
     */
    public int ShowItemsMode;
    
    /**
     * specifies the number of top or bottom ranking items to display.
     */
    public int ItemCount;
    
    /**
     * specifies the name of the data field to be used for ranking.
     */
    public String DataField;
    
    
    /**
     * Only DataField is set; IsEnabled starts false, and ShowItemsMode and ItemCount start at 0.
     */
    public DataPilotFieldAutoShowInfo() {
        DataField = "";
    }
    
    /**
     * Values are stored unchecked. ShowItemsMode is a plain int, so values outside
     * DataPilotFieldShowItemsMode pass through, and ItemCount may be zero or negative.
     */
    public DataPilotFieldAutoShowInfo(boolean _IsEnabled,int _ShowItemsMode,int _ItemCount,String _DataField) {
        IsEnabled = _IsEnabled;
        ShowItemsMode = _ShowItemsMode;
        ItemCount = _ItemCount;
        DataField = _DataField;
    }
    
    /**
     * Index order must match the field order above.
     */
    public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("IsEnabled", 0, 0),
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("ShowItemsMode", 1, 0),
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("ItemCount", 2, 0),
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("DataField", 3, 0)
        };
}
