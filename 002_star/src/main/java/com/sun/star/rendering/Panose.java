/*
 * Holds the ten PANOSE classification values as byte fields, one per attribute, and FontInfo uses
 * it as its FontDescription. The no-argument constructor leaves all ten at 0. The full constructor
 * assigns them in declaration order.
 */
package com.sun.star.rendering;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

/**
 * Specifies PANOSE font classification information.
 *
 * @see FontInfo
 */
public class Panose
{
    public byte FamilyType;

    public byte SerifStyle;

    public byte Weight;

    public byte Proportion;

    public byte Contrast;

    public byte StrokeVariation;

    public byte ArmStyle;

    public byte Letterform;

    public byte Midline;

    public byte XHeight;

    public Panose()
    {}

    /**
     * Parameter order matches field order and the UNOTYPEINFO indices, so swapping two byte
     * arguments still compiles but mislabels the values.
     */
    public Panose(byte FamilyType, byte SerifStyle, byte Weight, byte Proportion, byte Contrast,
        byte StrokeVariation, byte ArmStyle, byte Letterform, byte Midline, byte XHeight)
    {
        this.FamilyType = FamilyType;
        this.SerifStyle = SerifStyle;
        this.Weight = Weight;
        this.Proportion = Proportion;
        this.Contrast = Contrast;
        this.StrokeVariation = StrokeVariation;
        this.ArmStyle = ArmStyle;
        this.Letterform = Letterform;
        this.Midline = Midline;
        this.XHeight = XHeight;
    }

    /**
     * Member indices 0 to 9 follow field declaration order, so inserting a field means renumbering
     * every later entry.
     */
    public static final TypeInfo[] UNOTYPEINFO =
    {
        new MemberTypeInfo("FamilyType", 0, 0),
        new MemberTypeInfo("SerifStyle", 1, 0),
        new MemberTypeInfo("Weight", 2, 0),
        new MemberTypeInfo("Proportion", 3, 0),
        new MemberTypeInfo("Contrast", 4, 0),
        new MemberTypeInfo("StrokeVariation", 5, 0),
        new MemberTypeInfo("ArmStyle", 6, 0),
        new MemberTypeInfo("Letterform", 7, 0),
        new MemberTypeInfo("Midline", 8, 0),
        new MemberTypeInfo("XHeight", 9, 0),
    };

}
