package com.sun.star.ucb;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.task.ClassifiedInteractionRequest;
import com.sun.star.task.InteractionClassification;

/**
 * Specifies a generic file name clash exception.
 *
 * <p>It is filled with sufficient information to present an appropriate error
 * message text to the end user if it was not handled by an interaction
 * handler.</p>
 */
public class NameClashException
    extends ClassifiedInteractionRequest
{
    /**
     * Name starts as an empty string, not null.
     */
    public NameClashException() {
        Name = "";
    }

    public NameClashException(final String Message) {
        super(Message);
        Name = "";
    }

    /**
     * Name is stored as passed. Message, Context and Classification go to the superclass.
     */
    public NameClashException(
        final String Message, final Object Context,
        final InteractionClassification Classification,
        final String Name)
    {
        super(Message, Context, Classification);
        this.Name = Name;
    }

    /**
     * contains the name clashing with an existing file.
     */
    public String Name;

    /**
     * Name is the only own field, at index 0.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MemberTypeInfo("Name", 0, 0)
    };
}
