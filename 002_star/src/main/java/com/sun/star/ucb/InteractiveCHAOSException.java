package com.sun.star.ucb;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.task.ClassifiedInteractionRequest;
import com.sun.star.task.InteractionClassification;

/**
 * Specifies a generic non-Windows CHAOS runtime exception.
 *
 * <p>It is filled with sufficient information to present an appropriate error
 * message text to the end user if it was not handled by an interaction
 * handler.</p>
 */
public class InteractiveCHAOSException
    extends ClassifiedInteractionRequest
{
    /**
     * ID stays 0 and Arguments starts as an empty array, not null.
     */
    public InteractiveCHAOSException() {
        Arguments = new String[0];
    }

    public InteractiveCHAOSException(final String Message) {
        super(Message);
        Arguments = new String[0];
    }

    /**
     * The Arguments array is shared with the caller, and a null argument stays null.
     */
    public InteractiveCHAOSException(
        final String Message, final Object Context,
        final InteractionClassification Classification,
        final int ID, final String[] Arguments)
    {
        super(Message, Context, Classification);
        this.ID = ID;
        this.Arguments = Arguments;
    }

    /**
     * designates the precise type of the non-Windows CHAOS runtime error.
     */
    public int ID;

    /**
     * contains generic string arguments which are formatted into the end user
     * error message.
     */
    public String[] Arguments;

    /**
     * ID is index 0 and Arguments index 1, matching the order the fields are declared in.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MemberTypeInfo("ID", 0, 0),
        new MemberTypeInfo("Arguments", 1, 0)
    };
}
