package com.sun.star.ucb;

import com.sun.star.io.XInputStream;
import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

/**
 * Specifies the argument structure for command <em>insert</em>.
 */
public class InsertCommandArgument {
    /**
     * Data stays null and ReplaceExisting false until a caller sets them.
     */
    public InsertCommandArgument() {}

    public InsertCommandArgument(
    final XInputStream Data, final boolean ReplaceExisting) {
        this.Data = Data;
        this.ReplaceExisting = ReplaceExisting;
    }

    /**
     * contains the data input stream from which a new content shall be read on
     * inserting.
     */
    public XInputStream Data;

    /**
     * controls whether an existing object shall be replaced (and the current data
     * thrown away).
     */
    public boolean ReplaceExisting;

    /**
     * Indexes follow field declaration order, so Data is 0 and ReplaceExisting is 1.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MemberTypeInfo("Data", 0, 0),
        new MemberTypeInfo("ReplaceExisting", 1, 0)
    };
}
