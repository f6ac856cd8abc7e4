package com.sun.star.ucb;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.task.ClassifiedInteractionRequest;
import com.sun.star.task.InteractionClassification;

/**
 * Specifies additional information associated with a
 * com.sun.star.ucb.NameClashException for interaction handling.
 */
public class NameClashResolveRequest
    extends ClassifiedInteractionRequest
{
    /**
     * All three names start as empty strings.
     */
    public NameClashResolveRequest() {
        TargetFolderURL = "";
        ClashingName = "";
        ProposedNewName = "";
    }

    /**
     * Gives the same empty defaults as the no-argument constructor and passes the message on.
     */
    public NameClashResolveRequest(final String Message) {
        super(Message);
    TargetFolderURL = "";
        ClashingName = "";
        ProposedNewName = "";
    }

    /**
     * The three strings map to fields by position: folder URL, clashing name, then proposed name.
     * Swapping two of them still compiles.
     */
    public NameClashResolveRequest(
        final String Message, final Object Context,
        final InteractionClassification Classification,
        final String TargetFolderURL, final String ClashingName,
        final String ProposedNewName)
    {
        super(Message, Context, Classification);
        this.TargetFolderURL = TargetFolderURL;
        this.ClashingName = ClashingName;
        this.ProposedNewName = ProposedNewName;
    }

    /**
     * contains the URL of the folder to where the name-clashing Data is intended to
     * be transferred.
     */
    public String TargetFolderURL;

    /**
     * contains the name in the target folder which collides with a name in the
     * source folder or newly created inside the target folder.
     */
    public String ClashingName;

    /**
     * contains a proposed new name for the clashed resource in the target folder.
     */
    public String ProposedNewName;

    /**
     * Indexes 0 to 2 follow the field order. Keep them matching the constructor order.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MemberTypeInfo("TargetFolderURL", 0, 0),
        new MemberTypeInfo("ClashingName", 1, 0),
        new MemberTypeInfo("ProposedNewName", 2, 0)
    };
}
