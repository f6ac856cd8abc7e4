package com.sun.star.ucb;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.task.ClassifiedInteractionRequest;
import com.sun.star.task.InteractionClassification;

/**
 * Specifies a generic locking exception.
 *
 * <p>This interface has been added to provide access to all important data an
 * interaction handler of type DefaultHandler might need to present an
 * appropriate error message to the end user (especially the URL of the
 * involved lock to format into a generic error message text).</p>
 */
public class InteractiveLockingException
    extends ClassifiedInteractionRequest
{
    /**
     * Url starts as an empty string, so a handler formatting it gets no null from this
     * constructor.
     */
    public InteractiveLockingException() {
        Url = "";
    }

    public InteractiveLockingException(final String Message) {
        super(Message);
        Url = "";
    }

    /**
     * Url is stored as passed; a null argument is not replaced by an empty string.
     */
    public InteractiveLockingException(
        final String Message, final Object Context,
        final InteractionClassification Classification,
        final String Url)
    {
        super(Message, Context, Classification);
        this.Url = Url;
    }

    /**
     * contains the URL of the involved lock to format into the end user error
     * message.
     */
    public String Url;

    /**
     * Url is the only own field, at index 0. Subclasses list their own fields separately.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MemberTypeInfo("Url", 0, 0)
    };
}
