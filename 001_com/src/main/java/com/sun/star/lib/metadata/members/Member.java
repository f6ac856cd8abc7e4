package com.sun.star.lib.metadata.members;

/**
 * Holds a name and attribute bits that subclasses may change through the protected fields.
 */
public class Member {

    protected String name;
    protected int attributes;

    public Member(String name, int attributes) {
        this.name = name;
        this.attributes = attributes;
    }
}
