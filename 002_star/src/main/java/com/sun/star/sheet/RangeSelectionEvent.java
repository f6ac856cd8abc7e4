package com.sun.star.sheet;

/**
 * describes a finished range selection.
 */
public class RangeSelectionEvent extends com.sun.star.lang.EventObject {
    /**
     * is the string containing the selected range descriptors.
     */
    public String RangeDescriptor;
    
    
    /**
     * Passes no source to EventObject; RangeDescriptor starts empty, not null.
     */
    public RangeSelectionEvent() {   
        RangeDescriptor = "";
    }
    
    /**
     * The descriptor string is stored unchecked.
     */
    public RangeSelectionEvent(java.lang.Object _Source,String _RangeDescriptor) {
        super(_Source);
        RangeDescriptor=_RangeDescriptor;
    }
    
    /**
     * Lists only RangeDescriptor, at index 0.
     */
    public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("RangeDescriptor", 0, 0)
        };
}
