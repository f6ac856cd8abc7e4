package com.sun.star.ucb;

import com.sun.star.io.XInputStream;
import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

/**
 * Specifies a sink for data (for example binary content, BLOBs) and a data
 * source.
 */
public class PostCommandArgument {
    /**
     * Source and Sink both stay null.
     */
    public PostCommandArgument() {}

    /**
     * Sink is typed Object, so any value fits. Nothing here checks its interface.
     */
    public PostCommandArgument(
    final XInputStream Source, final Object Sink) {
        this.Source = Source;
        this.Sink = Sink;
    }

    /**
     * contains a data input stream from which the posted content can be read.
     */
    public XInputStream Source;

    /**
     * contains a sink interface to take the server response.
     *
     * <p>The sink must either support the com.sun.star.ucb.XContentSink
     * interface or the com.sun.star.io.XActiveDataSink interface or
     * com.sun.star.io.XOutputStream interface.</p>
     * @see com.sun.star.io.XActiveDataSink
     */
    public Object Sink;

    /**
     * Source is index 0 and Sink is index 1.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MemberTypeInfo("Source", 0, 0),
        new MemberTypeInfo("Sink", 1, TypeInfo.INTERFACE)
    };
}
