package com.sun.star.ucb;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Any;

/**
 * Aggregates all information about an action on a list of children.
 */
public class ListAction {
    /**
     * Position, Count and ListActionType stay 0. ActionInfo starts as Any.VOID rather than null.
     */
    public ListAction() {
        ActionInfo = Any.VOID;
    }

    public ListAction(
    final int Position, final int Count, final int ListActionType,
    final Object ActionInfo) {
        this.Position = Position;
        this.Count = Count;
        this.ListActionType = ListActionType;
        this.ActionInfo = ActionInfo;
    }

    /**
     * contains the position of the remaining children that the action refers to.
     */
    public int Position;

    /**
     * indicates how many elements in the list have been added, removed or
     * modified.
     */
    public int Count;

    /**
     * contains the type of the action that happened on the list.
     */
    public int ListActionType;

    /**
     * contains additional information about the modification.
     */
    public Object ActionInfo;

    /**
     * Indexes 0 to 3 follow declaration order, with ActionInfo last.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MemberTypeInfo("Position", 0, 0),
        new MemberTypeInfo("Count", 1, 0),
        new MemberTypeInfo("ListActionType", 2, 0),
        new MemberTypeInfo("ActionInfo", 3, TypeInfo.ANY)
    };
}
