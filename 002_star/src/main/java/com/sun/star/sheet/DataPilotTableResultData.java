package com.sun.star.sheet;

/**
 * describes a result of a data pilot table together with the field
 * filters that lead to it.
 */
public class DataPilotTableResultData {
    /**
     * contains the column and row field filter settings.
     */
    public DataPilotFieldFilter[] FieldFilters;
    
    /**
     * specifies the index of the data field containing the results.
     */
    public int DataFieldIndex;
    
    /**
     * contains the results.
     */
    public DataResult Result;
    
    
    /**
     * Starts with no filters and its own fresh DataResult, so Result is not null after default
     * construction.
     */
    public DataPilotTableResultData() {
        FieldFilters = new DataPilotFieldFilter[0];
        Result = new DataResult();
    }
    
    /**
     * Keeps the caller's filter array and DataResult; later changes made through either show here.
     */
    public DataPilotTableResultData(DataPilotFieldFilter[] _FieldFilters,int _DataFieldIndex,DataResult _Result) {
        FieldFilters = _FieldFilters;
        DataFieldIndex = _DataFieldIndex;
        Result = _Result;
    }
    
    /**
     * Three members indexed in declaration order.
     */
    public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("FieldFilters", 0, 0),
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("DataFieldIndex", 1, 0),
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("Result", 2, 0)
        };
}
