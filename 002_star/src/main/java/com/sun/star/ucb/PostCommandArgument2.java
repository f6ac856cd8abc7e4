package com.sun.star.ucb;

import com.sun.star.io.XInputStream;
import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

/**
 * Specifies extended arguments for command "post".
 */
public class PostCommandArgument2
    extends com.sun.star.ucb.PostCommandArgument
{
    /**
     * MediaType and Referer start empty. Source and Sink stay null from the parent.
     */
    public PostCommandArgument2(){
        MediaType = "";
        Referer = "";
    }

    public PostCommandArgument2(
    final XInputStream Source, final Object Sink, final String MediaType,
    final String Referer) {
        super(Source,Sink);
    this.MediaType = MediaType;
        this.Referer = Referer;
    }

    /**
     * contains the MediaType of the Data to post.
     */
    public String MediaType;

    /**
     * contains the referer URI of the content being posted.
     */
    public String Referer;

    /**
     * Lists only MediaType and Referer. Source and Sink belong to the parent table.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MemberTypeInfo("MediaType", 0, 0),
        new MemberTypeInfo("Referer", 1, 0)
    };
}
