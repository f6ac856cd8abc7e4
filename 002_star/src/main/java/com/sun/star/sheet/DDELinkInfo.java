package com.sun.star.sheet;

/**
 * describes a DDE link with some of its items.
 */
public class DDELinkInfo {
    /**
     * is the name of the service used in DDE function calls.
     */
    public String Service;
    
    /**
     * is the name of the data source used in DDE function calls.
     */
    public String Topic;
    
    /**
     * an array with the data for the individual items of this DDE link.
     */
    public DDEItemInfo[] Items;
    
    
    /**
     * Empty strings and an empty item array, so a default link can be read without null checks.
     */
    public DDELinkInfo() {
        Service = "";
        Topic = "";
        Items = new DDEItemInfo[0];
    }
    
    /**
     * Keeps the caller's Items array itself; later changes to that array appear here.
     */
    public DDELinkInfo(String _Service,String _Topic,DDEItemInfo[] _Items) {
        Service = _Service;
        Topic = _Topic;
        Items = _Items;
    }
    
    /**
     * Indices 0 to 2 follow declaration order: Service, Topic, Items.
     */
    public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("Service", 0, 0),
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("Topic", 1, 0),
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("Items", 2, 0)
        };
}
