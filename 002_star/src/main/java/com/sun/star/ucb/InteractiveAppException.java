package com.sun.star.ucb;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.task.ClassifiedInteractionRequest;
import com.sun.star.task.InteractionClassification;

/**
 * Specifies a generic interactive application exception.
 *
 * <p>It is filled with sufficient information to present an appropriate error
 * message text to the end user if it was not handled by an interaction
 * handler.</p>
 */
public class InteractiveAppException
    extends ClassifiedInteractionRequest
{
    /**
     * Code stays 0 here. Inherited fields keep whatever the superclass constructor gives them.
     */
    public InteractiveAppException() {}

    public InteractiveAppException(final String Message) {
        super(Message);
    }

    /**
     * Message, Context and Classification go to the superclass; only Code is set here.
     */
    public InteractiveAppException(
        final String Message, final Object Context,
        final InteractionClassification Classification,
        final int Code)
    {
        super(Message, Context, Classification);
        this.Code = Code;
    }

    /**
     * designates the precise type of the application error.
     */
    public int Code;

    /**
     * Code is this class's only own field, so its index is 0. Inherited members are not listed
     * here.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MemberTypeInfo("Code", 0, TypeInfo.UNSIGNED)
    };
}
