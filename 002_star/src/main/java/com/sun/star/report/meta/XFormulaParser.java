package com.sun.star.report.meta;

import com.sun.star.sheet.FormulaOpCodeMapEntry;

/**
 * OpCodeMap carries no BOUND flag, and FormulaOpCodeMapper is read-only. The mapper's index 2
 * follows OpCodeMap's getter at 0 and setter at 1.
 */
public interface XFormulaParser extends com.sun.star.lang.XComponent, com.sun.star.sheet.XFormulaParser, com.sun.star.beans.XPropertySet
{
    /**
     * Returns the op code map used when parsing a formula or converting it
     * to text.
     */
    FormulaOpCodeMapEntry[] getOpCodeMap ();

    /**
     * Use these opcodes to parse the formula or to convert to text.
     */
    void setOpCodeMap(FormulaOpCodeMapEntry[] aMap);

    /**
     * Delivers the formula op code mapper to enable custom parsing of formulas
     * in some other format than openoffice.org format or MS Openformula alias "Calc A1".
     * <p>
     * See <code>setOpCodeMap()</code> for more details about the map property.
     */
    com.sun.star.sheet.XFormulaOpCodeMapper getFormulaOpCodeMapper ();

    /** automatically generated typeinfo */
    com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = 
    {
    new com.sun.star.lib.uno.typeinfo.AttributeTypeInfo("OpCodeMap", 0, 0),
    new com.sun.star.lib.uno.typeinfo.AttributeTypeInfo("FormulaOpCodeMapper", 2, com.sun.star.lib.uno.typeinfo.TypeInfo.READONLY)
    };
}
