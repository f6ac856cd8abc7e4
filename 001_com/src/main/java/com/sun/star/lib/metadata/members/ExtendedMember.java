package com.sun.star.lib.metadata.members;

import com.sun.star.uno.Type;

public class ExtendedMember extends Member {

    /**
     * Package-private, so only this package can change it.
     */
    int index;
    private final Type type;
    private final int order;

    /**
     * Leaves type null and uses -1 as the order when none is given.
     */
    public ExtendedMember(String name, int index, int attributes) {
        this(name, index, attributes, null, -1);
    }

    public ExtendedMember(String name, int index, int attributes, Type type, int order) {
        super(name, attributes);
        this.index = index;
        this.type = type;
        this.order = order;
    }
}
