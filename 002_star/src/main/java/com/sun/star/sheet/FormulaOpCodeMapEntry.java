package com.sun.star.sheet;

/**
 * is an element in an array of formula opcode mappings.
 */
public class FormulaOpCodeMapEntry {
    /**
     * A symbolic name for the mapping.
     */
    public String Name;
    
    /**
     * The mapped token.
     */
    public FormulaToken Token;
    
    
    /**
     * Builds a fresh FormulaToken, so Token is non-null and its Data is Any.VOID.
     */
    public FormulaOpCodeMapEntry() {
        Name = "";
        Token = new FormulaToken();
    }
    
    /**
     * Keeps the caller's token object; it is not copied.
     */
    public FormulaOpCodeMapEntry(String _Name,FormulaToken _Token) {
        Name = _Name;
        Token = _Token;
    }
    
    /**
     * Two members, indexed 0 and 1.
     */
    public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("Name", 0, 0),
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("Token", 1, 0)
        };
}
