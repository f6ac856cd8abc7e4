package com.sun.star.sheet;

/**
 * describes a filter set for one data pilot field.
 */
public class DataPilotFieldFilter {
    /**
     * is the name of the field.
     */
    public String FieldName;
    
    /**
     * is a string that tells a data pilot field what to filter.
     */
    public String MatchValue;
    
    
    /**
     * Both strings start empty, not null.
     */
    public DataPilotFieldFilter() {
        FieldName = "";
        MatchValue = "";
    }
    
    /**
     * Stores the strings unchecked; null or empty names are accepted.
     */
    public DataPilotFieldFilter(String _FieldName,String _MatchValue) {
        FieldName = _FieldName;
        MatchValue = _MatchValue;
    }
    
    /**
     * Two members, indexed 0 and 1 in declaration order.
     */
    public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("FieldName", 0, 0),
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("MatchValue", 1, 0)
        };
}
