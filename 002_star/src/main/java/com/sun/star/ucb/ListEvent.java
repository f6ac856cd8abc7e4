/*
 * Event that carries the ListAction changes of a listing, tied to a source object through the
 * inherited event constructor.
 */
package com.sun.star.ucb;

import com.sun.star.lang.EventObject;
import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

/**
 * Describes a change in the result set of a listing.
 */
public class ListEvent
    extends EventObject
{
    public static final TypeInfo[] UNOTYPEINFO = {
        new MemberTypeInfo("Changes", 0, 0)
    };
    public ListEvent() {
        // Starts as an empty array rather than null, so Changes can be iterated at once.
        Changes = new ListAction[0];
    }
    public ListEvent(final Object Source, final ListAction[] Changes) {
        super(Source);
        this.Changes = Changes;
    }
    public ListAction[] Changes;
}
