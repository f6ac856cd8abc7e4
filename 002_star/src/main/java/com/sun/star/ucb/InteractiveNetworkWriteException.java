package com.sun.star.ucb;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.task.InteractionClassification;

/**
 * Specifies a generic network write exception
 *
 * <p>This interface has been added to provide access to all important data an
 * interaction handler of type DefaultHandler might need to present an
 * appropriate error message to the end user (especially any available
 * diagnostic or summary message text to format into a generic error message
 * text).</p>
 */
public class InteractiveNetworkWriteException
    extends InteractiveNetworkException
{
    /**
     * Diagnostic starts as an empty string, not null.
     */
    public InteractiveNetworkWriteException() {
        Diagnostic = "";
    }

    public InteractiveNetworkWriteException(final String Message) {
        super(Message);
        Diagnostic = "";
    }

    /**
     * Diagnostic is stored as passed, so null stays null. The other values go to
     * InteractiveNetworkException.
     */
    public InteractiveNetworkWriteException(
        final String Message, final Object Context,
        final InteractionClassification Classification,
        final String Diagnostic)
    {
        super(Message, Context, Classification);
        this.Diagnostic = Diagnostic;
    }

    /**
     * contains a possible diagnostic or summary text of the network error.
     */
    public String Diagnostic;

    /**
     * Diagnostic is the only field declared here, so its index is 0.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MemberTypeInfo("Diagnostic", 0, 0)
    };
}
