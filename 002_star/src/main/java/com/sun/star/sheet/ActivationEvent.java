package com.sun.star.sheet;

/**
 * contains additional information about a change of the active sheet.
 */
public class ActivationEvent extends com.sun.star.lang.EventObject {
    /**
     * is the currently active sheet.
     */
    public XSpreadsheet ActiveSheet;
    
    
    /**
     * Passes no source to EventObject and leaves ActiveSheet null.
     */
    public ActivationEvent() {   
    }
    
    public ActivationEvent(java.lang.Object _Source,XSpreadsheet _ActiveSheet) {
        super(_Source);
        ActiveSheet=_ActiveSheet;
    }
    
    /**
     * Lists only ActiveSheet, at index 0; the inherited source is not described here.
     */
    public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("ActiveSheet", 0, 0)
        };
}
