/*
 * Adds a sorting order for the opened children to the open-command arguments. The full constructor
 * hands the four inherited members to the parent and keeps only SortingInfo here.
 */
package com.sun.star.ucb;

import com.sun.star.beans.Property;
import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

/**
 * Specifies extended arguments for command "open".
 */
public class OpenCommandArgument2
    extends com.sun.star.ucb.OpenCommandArgument
{
    public OpenCommandArgument2() {
        // The parent's default constructor runs first and sets Properties to an empty array, and
        // SortingInfo likewise starts empty, not null.
        SortingInfo = new NumberedSortingInfo[0];
    }

    public OpenCommandArgument2(final int Mode, final int Priority, final Object Sink,
        final Property[] Properties, final NumberedSortingInfo[] SortingInfo)
    {
        super(Mode,Priority,Sink,Properties);
        this.SortingInfo = SortingInfo;
    }

    /**
     * contains the sorting order for the children to be opened.
     */
    public NumberedSortingInfo[] SortingInfo;

    public static final TypeInfo[] UNOTYPEINFO = {
        new MemberTypeInfo("SortingInfo", 0, 0)
    };
}
