/*
 * Carries a cookie-handling request through the inherited interaction-request machinery, adding
 * the URL, the cookies and the kind of request. The two short constructors default these to an
 * empty string, an empty array and RECEIVE, while the full one stores the caller's values as
 * given, null included.
 */
package com.sun.star.ucb;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.task.ClassifiedInteractionRequest;
import com.sun.star.task.InteractionClassification;

/**
 * Details for request to handle cookies.
 */
public class HandleCookiesRequest extends ClassifiedInteractionRequest {
    public HandleCookiesRequest() {
        URL = "";
        Cookies = new Cookie[0];
        Request = CookieRequest.RECEIVE;
    }

    public HandleCookiesRequest(final String message) {
        // The message goes to the parent, then the three fields get the same defaults as in the
        // no-argument constructor.
        super(message);
        URL = "";
        Cookies = new Cookie[0];
        Request = CookieRequest.RECEIVE;
    }

    public HandleCookiesRequest(
    final String Message, final Object Context,
    final InteractionClassification Classification, final String URL,
    final Cookie[] Cookies, final CookieRequest Request) {
        super(Message, Context, Classification);
        this.URL = URL;
        this.Cookies = Cookies;
        this.Request = Request;
    }

    /**
     * The URL associated with the cookies.
     */
    public String URL;

    /**
     * The cookies of the request.
     */
    public Cookie[] Cookies;

    /**
     * The request that should be handled with the cookies.
     */
    public CookieRequest Request;

    /**
     * Indices 0 to 2 follow the field order, and only the three members declared here are listed.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MemberTypeInfo("URL", 0, 0),
        new MemberTypeInfo("Cookies", 1, 0),
        new MemberTypeInfo("Request", 2, 0)
    };
}
