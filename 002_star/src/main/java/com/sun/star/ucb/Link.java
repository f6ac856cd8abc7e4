package com.sun.star.ucb;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

/**
 * Represents a link between two Uniform Resource Identifiers (URIs).
 */
public class Link {
    /**
     * Both URIs start as empty strings.
     */
    public Link() {
        Source = "";
        Destination = "";
    }

    public Link(final String Source, final String Destination) {
        this.Source = Source;
        this.Destination = Destination;
    }

    /**
     * the source URI
     */
    public String Source;

    /**
     * the destination URI
     */
    public String Destination;

    /**
     * Source is index 0 and Destination is 1, following declaration order.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MemberTypeInfo("Source", 0, 0),
        new MemberTypeInfo("Destination", 1, 0)
    };
}
