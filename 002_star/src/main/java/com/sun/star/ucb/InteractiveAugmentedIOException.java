package com.sun.star.ucb;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.task.InteractionClassification;

/**
 * Specifies a generic input/output exception.
 *
 * <p>This interface has been added to provide access to all important data an
 * interaction handler of type DefaultHandler might need to present an
 * appropriate error message to the end user (especially string arguments to
 * format into a generic error message text).</p>
 */
public class InteractiveAugmentedIOException extends InteractiveIOException {
    /**
     * Arguments starts empty rather than null. Code comes from the InteractiveIOException default,
     * which is ABORT.
     */
    public InteractiveAugmentedIOException() {
        Arguments = new Object[0];
    }

    public InteractiveAugmentedIOException(final String Message) {
        super(Message);
        Arguments = new Object[0];
    }

    /**
     * Arguments is kept as the caller's array, not copied, so later changes by the caller show
     * through.
     */
    public InteractiveAugmentedIOException(
    final String Message, final Object Context,
    final InteractionClassification Classification, final IOErrorCode Code,
    final Object[] Arguments) {
        super(Message, Context, Classification, Code);
        this.Arguments = Arguments;
    }

    /**
     * contains generic string arguments which are formatted into the end user
     * error message.
     */
    public Object[] Arguments;

    /**
     * Only Arguments is listed, at index 0. Code is described by the superclass table.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MemberTypeInfo("Arguments", 0, TypeInfo.ANY)
    };
}
