package com.sun.star.ucb;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.task.InteractionClassification;

/**
 * Specifies a generic locking exception caused by an already-locked object.
 */
public class InteractiveLockingLockedException extends InteractiveLockingException {
    /**
     * Url becomes empty through the superclass constructor, and SelfOwned stays false.
     */
    public InteractiveLockingLockedException() {}

    public InteractiveLockingLockedException(final String Message){
        super(Message);
    }

    public InteractiveLockingLockedException(
    final String Message, final Object Context,
    final InteractionClassification Classification, final String Url,
    final boolean SelfOwned) {
        super(Message, Context, Classification, Url);
        this.SelfOwned = SelfOwned;
    }

    /**
     * indicates whether the current process can already see a lock of its own on
     * the specified item.
     */
    public boolean SelfOwned;

    /**
     * Lists only SelfOwned, at index 0. Url is described by the superclass table.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MemberTypeInfo("SelfOwned", 0, 0)
    };
}
