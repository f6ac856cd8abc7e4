package com.sun.star.ucb;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

/**
 * Specifies an exception which is thrown when one or more properties, which
 * have to be supported by the content, are not available.
 */
public class MissingPropertiesException extends com.sun.star.uno.Exception {
    /**
     * Properties starts as an empty array, not null.
     */
    public MissingPropertiesException() {
        Properties = new String[0];
    }

    public MissingPropertiesException(final String Message) {
        super(Message);
        Properties = new String[0];
    }

    /**
     * Properties is stored as passed, without copying.
     */
    public MissingPropertiesException(
    final String Message, final Object Context, final String[] Properties) {
        super(Message, Context);
        this.Properties = Properties;
    }

    /**
     * contains the Properties which are not available for the content, yet they
     * have to be supported.
     */
    public String[] Properties;

    /**
     * Properties is the only own field, so its index is 0.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MemberTypeInfo("Properties", 0, 0)
    };
}
