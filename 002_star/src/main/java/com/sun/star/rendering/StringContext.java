package com.sun.star.rendering;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

/**
 * This struct determines a string context: a substring on which rendering
 * operations can be performed.
 */
public class StringContext
{
    /**
     * The string itself.
     */
    public String Text;

    /**
     * Start of substring.
     */
    public int StartPosition;

    /**
     * Length of substring.
     */
    public int Length;

    /**
     * Text is the empty string, with StartPosition and Length both 0, which is an empty substring.
     */
    public StringContext()
    {
        this.Text = "";
    }

    /**
     * The range is not checked against Text. For example, Text "canvas" with StartPosition 2 and
     * Length 3 denotes "nva".
     */
    public StringContext(String Text, int StartPosition, int Length)
    {
        this.Text = Text;
        this.StartPosition = StartPosition;
        this.Length = Length;
    }

    public static final TypeInfo[] UNOTYPEINFO =
    {
        new MemberTypeInfo("Text", 0, 0),
        new MemberTypeInfo("StartPosition", 1, 0),
        new MemberTypeInfo("Length", 2, 0),
    };

}
