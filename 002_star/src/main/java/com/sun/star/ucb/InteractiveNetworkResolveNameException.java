package com.sun.star.ucb;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.task.InteractionClassification;

/**
 * Specifies a generic name resolution exception.
 *
 * <p>This interface has been added to provide access to all important data an
 * interaction handler of type DefaultHandler might need to present an
 * appropriate error message to the end user (especially the name server to
 * format into a generic error message text).</p>
 */
public class InteractiveNetworkResolveNameException
    extends InteractiveNetworkException
{
    /**
     * Server starts as an empty string, not null.
     */
    public InteractiveNetworkResolveNameException() {
        Server = "";
    }

    public InteractiveNetworkResolveNameException(final String Message) {
        super(Message);
        Server = "";
    }

    /**
     * Server is stored as passed, so null stays null. The other values go to
     * InteractiveNetworkException.
     */
    public InteractiveNetworkResolveNameException(
        final String Message, final Object Context,
        final InteractionClassification Classification,
        final String Server)
    {
        super(Message, Context, Classification);
        this.Server = Server;
    }

    /**
     * contains the name server to format into the end user error message.
     */
    public String Server;

    /**
     * Server is the only field declared here, so its index is 0.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MemberTypeInfo("Server", 0, 0)
    };
}
