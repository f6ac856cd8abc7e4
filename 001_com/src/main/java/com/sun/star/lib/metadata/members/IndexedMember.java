package com.sun.star.lib.metadata.members;

import com.sun.star.c.e;

public class IndexedMember extends Member {

    protected int index;
    private final e type;

    /**
     * Leaves type null for members that carry no type.
     */
    public IndexedMember(String pName, int pIndex, int pAttributes) {
        this(pName, pIndex, pAttributes, null);
    }

    public IndexedMember(String name, int index, int attributes, e type) {
        super(name, attributes);
        this.index = index;
        this.type = type;
    }

}
