package com.sun.star.ucb;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.task.InteractionClassification;

/**
 * Specifies a generic file input/output exception.
 *
 * <p>This interface has been added to provide access to all important data an
 * interaction handler of type DefaultHandler might need to present an
 * appropriate error message to the end user (especially the name of the file
 * to format into a generic error message text).</p>
 */
public class InteractiveFileIOException extends InteractiveIOException {
    /**
     * FileName starts empty, and Code becomes ABORT through the superclass constructor.
     */
    public InteractiveFileIOException() {
        FileName = "";
    }

    public InteractiveFileIOException(final String Message) {
        super(Message);
        FileName = "";
    }

    /**
     * Code is handed on to InteractiveIOException; only FileName is set here.
     */
    public InteractiveFileIOException(
        final String Message, final Object Context,
        final InteractionClassification Classification,
        final IOErrorCode Code, final String FileName)
    {
        super(Message, Context, Classification, Code);
        this.FileName = FileName;
    }

    /**
     * contains the name of the file to format into the end user error message.
     */
    public String FileName;

    /**
     * Lists FileName alone, at index 0, since Code belongs to the superclass table.
     */
    public static final TypeInfo[] UNOTYPEINFO = {
        new MemberTypeInfo("FileName", 0, 0)
    };
}
