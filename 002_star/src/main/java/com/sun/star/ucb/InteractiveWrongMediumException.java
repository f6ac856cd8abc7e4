package com.sun.star.ucb;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.task.ClassifiedInteractionRequest;
import com.sun.star.task.InteractionClassification;
import com.sun.star.uno.Any;

/**
 * Specifies a generic wrong medium exception.
 *
 * <p>It is filled with sufficient information to present an appropriate error
 * message text to the end user if it was not handled by an interaction
 * handler.</p>
 */
public class InteractiveWrongMediumException
    extends ClassifiedInteractionRequest
{
    /**
     * Medium defaults to Any.VOID, an empty any, instead of null.
     */
    public InteractiveWrongMediumException() {
        Medium = Any.VOID;
    }

    public InteractiveWrongMediumException(final String Message) {
        super(Message);
        Medium = Any.VOID;
    }

    /**
     * Medium is typed Object and may hold a value of any type. It is stored unchanged.
     */
    public InteractiveWrongMediumException(
        final String Message, final Object Context,
        final InteractionClassification Classification,
        final Object Medium)
    {
        super(Message, Context, Classification);
        this.Medium = Medium;
    }

    /**
     * contains a description of the required medium (of an unspecified type).
     */
    public Object Medium;

    /**
     * Medium is the only own field, at index 0.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MemberTypeInfo("Medium", 0, TypeInfo.ANY)
    };
}
