package com.sun.star.sheet;

/**
 * describes the reference field and item that the values of a data pilot
 * field are shown in relation to.
 */
public class DataPilotFieldReference {
    
    /**
     * specifies the type of the reference.
     */
    public int ReferenceType;
    
    /**
     * contains the reference field name.
     */
    public String ReferenceField;
    
    /**
     * contains the reference field item type.
     */
    public int ReferenceItemType;
    
    /**
     * contains the reference field item name.
     */
    public String ReferenceItemName;
    
    
    /**
     * Sets both names to empty strings; ReferenceType and ReferenceItemType stay 0.
     */
    public DataPilotFieldReference() {
        ReferenceField = "";
        ReferenceItemName = "";
    }
    
    /**
     * Stores all four values unchecked; the two int types are not validated against any constant
     * set.
     */
    public DataPilotFieldReference(int _ReferenceType,String _ReferenceField,int _ReferenceItemType,String _ReferenceItemName) {
        ReferenceType = _ReferenceType;
        ReferenceField = _ReferenceField;
        ReferenceItemType = _ReferenceItemType;
        ReferenceItemName = _ReferenceItemName;
    }
    
    /**
     * Index order must match declaration order: type, field, item type, item name.
     */
    public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("ReferenceType", 0, 0),
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("ReferenceField", 1, 0),
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("ReferenceItemType", 2, 0),
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("ReferenceItemName", 3, 0)
        };
}
