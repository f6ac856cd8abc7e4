package com.sun.star.ucb;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Any;

/**
 * Represents extra information of a lock that has been already taken.
 */
public class Lock extends LockEntry {
    /**
     * super() supplies EXCLUSIVE scope and WRITE type. Depth is ZERO, Owner is Any.VOID, Timeout
     * is 0 and there are no tokens.
     */
    public Lock() {
        Depth = LockDepth.ZERO;
        Owner = Any.VOID;
        LockTokens = new String[0];
    }

    /**
     * Scope and Type go to LockEntry. The LockTokens array is stored as passed.
     */
    public Lock(
    final LockScope Scope, final LockType Type, final LockDepth Depth, final Object Owner,
    final long Timeout, final String[] LockTokens) {
        super(Scope, Type);
        this.Depth = Depth;
        this.Owner = Owner;
        this.Timeout = Timeout;
        this.LockTokens = LockTokens;
    }

    /**
     * contains depth of the lock, describes if the entity for which the lock has
     * been created and its parents or its children are locked.
     * @see com.sun.star.ucb.LockDepth
     */
    public LockDepth Depth;

    /**
     * contains the owner or creator of the lock.
     */
    public Object Owner;

    /**
     * contains the timeout of the lock.
     */
    public long Timeout;

    /**
     * contains optional lock tokens which might be related to this lock.
     */
    public String[] LockTokens;

    /**
     * Indexes follow declaration order. Scope and Type are described by the LockEntry table.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MemberTypeInfo("Depth", 0, 0),
        new MemberTypeInfo("Owner", 1, TypeInfo.ANY),
        new MemberTypeInfo("Timeout", 2, 0),
        new MemberTypeInfo("LockTokens", 3, 0)
    };
}
