package com.sun.star.ucb;

import com.sun.star.beans.Property;
import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

/**
 * Specifies a sink for data (for example binary content, BLOBs) or a sink for
 * receiving sequential data calls.
 */
public class OpenCommandArgument {
    /**
     * Mode and Priority stay 0 and Sink stays null. Only Properties gets an empty array.
     */
    public OpenCommandArgument() {
        Properties = new Property[0];
    }

    /**
     * Sink is typed Object, and nothing here checks which interface it supports.
     */
    public OpenCommandArgument(
    final int Mode, final int Priority, final Object Sink,
    final Property[] Properties) {
        this.Mode = Mode;
        this.Priority = Priority;
        this.Sink = Sink;
        this.Properties = Properties;
    }

    /**
     * contains type of interface to sink, the caller wishes to retrieve the data
     * through.
     * @see com.sun.star.ucb.OpenMode
     */
    public int Mode;

    /**
     * contains the priority of the command.
     */
    public int Priority;

    /**
     * contains sink interface to use for Data transfer.
     *
     * <p>Dependent on OpenMode the sink must either support the com.sun.star.ucb.XContentSink
     * interface, the com.sun.star.io.XActiveDataSink interface or
     * com.sun.star.io.XOutputStream interface.</p>
     * @see com.sun.star.io.XActiveDataSink
     */
    public Object Sink;

    /**
     * contains the properties for which values shall be provided.
     */
    public Property[] Properties;

    /**
     * Indexes follow declaration order. Sink carries a flag of its own, unlike the other fields.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MemberTypeInfo("Mode", 0, 0),
        new MemberTypeInfo("Priority", 1, 0),
        new MemberTypeInfo("Sink", 2, TypeInfo.INTERFACE),
        new MemberTypeInfo("Properties", 3, 0)
    };
}
