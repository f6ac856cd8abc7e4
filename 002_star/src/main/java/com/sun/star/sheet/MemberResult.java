package com.sun.star.sheet;

/**
 * contains information about a member of a result.
 */
public class MemberResult {
    /**
     * is the name of the member.
     */
    public String Name;
    
    /**
     * contains the name of the member to be displayed in the output.
     */
    public String Caption;
    
    /**
     * is a combination of flags.
     */
    public int Flags;
    
    
    /**
     * Name and Caption start empty and Flags at 0.
     */
    public MemberResult() {
        Name = "";
        Caption = "";
    }
    
    /**
     * Caption is kept apart from Name, so the displayed text can differ from the member name; no
     * value is checked.
     */
    public MemberResult(String _Name,String _Caption,int _Flags) {
        Name = _Name;
        Caption = _Caption;
        Flags = _Flags;
    }
    
    /**
     * Three members indexed 0 to 2 in declaration order.
     */
    public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("Name", 0, 0),
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("Caption", 1, 0),
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("Flags", 2, 0)
        };
}
