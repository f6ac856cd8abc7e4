package com.sun.star.sheet;

/**
 * links two single references to a cell range.
 */
public class ComplexReference {
    /**
     * is the start point of a cell range.
     */
    public SingleReference Reference1;
    
    /**
     * is the end point of a cell range.
     */
    public SingleReference Reference2;
    
    
    /**
     * Creates two separate SingleReference objects, so editing one end point never changes the
     * other.
     */
    public ComplexReference() {
        Reference1 = new SingleReference();
        Reference2 = new SingleReference();
    }
    
    /**
     * Stores both references as given; passing one instance twice makes start and end share state.
     */
    public ComplexReference(SingleReference _Reference1, SingleReference _Reference2) {
        Reference1 = _Reference1;
        Reference2 = _Reference2;
    }
    
    public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("Reference1", 0, 0),
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("Reference2", 1, 0)
        };
}
