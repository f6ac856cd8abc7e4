package com.sun.star.sheet;

/**
 * contains a localized user-interface name.
 */
public class LocalizedName {
    /**
     * is the locale of the name.
     */
    public com.sun.star.lang.Locale Locale;
    
    /**
     * is the user-interface name.
     */
    public String Name;
    
    
    /**
     * Creates a fresh Locale and an empty name, so neither member is null.
     */
    public LocalizedName() {
        Locale = new com.sun.star.lang.Locale();
        Name = "";
    }
    
    /**
     * Keeps the caller's Locale object; it is not copied.
     */
    public LocalizedName(com.sun.star.lang.Locale _Locale,String _Name) {
        Locale = _Locale;
        Name = _Name;
    }
    
    /**
     * Locale at index 0, Name at 1.
     */
    public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("Locale", 0, 0),
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("Name", 1, 0)
        };
}
