package com.sun.star.rendering;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

/**
 * Represents a caret.
 */
public class Caret
{
    /**
     *  Specifies the main caret index.
     */
    public int MainCaretIndex;

    /**
     *  Specifies the secondary caret index.
     */
    public int SecondaryCaretIndex;

    /**
     *  Specifies the caret angle.
     */
    public double CaretAngle;

    /**
     * Both indices start at 0 and the angle at 0.0.
     */
    public Caret()
    {}

    /**
     * No check is made that the indices are ordered, or that the angle is in any range.
     */
    public Caret(int MainCaretIndex, int SecondaryCaretIndex, double CaretAngle)
    {
        this.MainCaretIndex = MainCaretIndex;
        this.SecondaryCaretIndex = SecondaryCaretIndex;
        this.CaretAngle = CaretAngle;
    }

    public static final TypeInfo[] UNOTYPEINFO =
    {
        new MemberTypeInfo("MainCaretIndex", 0, 0),
        new MemberTypeInfo("SecondaryCaretIndex", 1, 0),
        new MemberTypeInfo("CaretAngle", 2, 0),
    };

}
