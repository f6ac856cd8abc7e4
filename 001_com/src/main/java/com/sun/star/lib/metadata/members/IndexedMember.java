package com.sun.star.lib.metadata.members;

import com.sun.star.uno.Type;

public class IndexedMember extends Member {

    protected int index;
    private final Type type;

    /**
     * Leaves type null for members that carry no type.
     */
    public IndexedMember(String pName, int pIndex, int pAttributes) {
        this(pName, pIndex, pAttributes, null);
    }

    public IndexedMember(String name, int index, int attributes, Type type) {
        super(name, attributes);
        this.index = index;
        this.type = type;
    }

}
