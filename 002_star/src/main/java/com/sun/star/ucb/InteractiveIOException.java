package com.sun.star.ucb;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.task.ClassifiedInteractionRequest;
import com.sun.star.task.InteractionClassification;

/**
 * Specifies a generic input/output exception.
 *
 * <p>It is filled with sufficient information to present an appropriate error
 * message text to the end user if it was not handled by an interaction
 * handler.</p>
 */
public class InteractiveIOException
    extends ClassifiedInteractionRequest
{
    /**
     * Without a code argument the error code defaults to ABORT rather than null.
     */
    public InteractiveIOException() {
        Code = IOErrorCode.ABORT;
    }

    public InteractiveIOException(final String Message) {
        super(Message);
        Code = IOErrorCode.ABORT;
    }

    /**
     * Code is stored as passed, so a null argument leaves Code null.
     */
    public InteractiveIOException(
        final String Message, final Object Context,
        final InteractionClassification Classification,
        final IOErrorCode Code)
    {
        super(Message, Context, Classification);
        this.Code = Code;
    }

    /**
     * designates the precise type of the input/output error.
     */
    public IOErrorCode Code;

    /**
     * Code is this class's only own member and takes index 0.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MemberTypeInfo("Code", 0, 0)
    };
}
