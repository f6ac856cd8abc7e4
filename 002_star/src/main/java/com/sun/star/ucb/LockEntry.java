package com.sun.star.ucb;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

/**
 * represents basic information of a new lock.
 */
public class LockEntry {
    /**
     * A new entry defaults to an exclusive write lock.
     */
    public LockEntry() {
        Scope = LockScope.EXCLUSIVE;
        Type = LockType.WRITE;
    }

    /**
     * Both values are stored as passed, so null arguments stay null.
     */
    public LockEntry(final LockScope Scope, final LockType Type) {
        this.Scope = Scope;
        this.Type = Type;
    }

    /**
     * describes the scope of the lock.
     * @see com.sun.star.ucb.LockScope
     */
    public LockScope Scope;

    /**
     * describes the type of the lock.
     * @see com.sun.star.ucb.LockType
     */
    public LockType Type;

    /**
     * Scope is index 0 and Type is index 1.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MemberTypeInfo("Scope", 0, 0),
        new MemberTypeInfo("Type", 1, 0)
    };
}
