package com.sun.star.report;

/**
 * An instance of this interface represents a section. Sections take formatted
 * elements of data from a table or a query and format it in some way on the
 * printed page. Sections typically operate on one record from data data source
 * at a time although a {@link com.sun.star.report.XGroup}'s header and footer section can
 * operate on more than one record.
 * <p>
 * Indeed the header and footer sections of {@link com.sun.star.report.XGroup} are
 * instances of the <code>XSection</code> interface. Unless a footer section is
 * defined the children of a Group are assigned to this sections of the page of
 * the defining section.
 * </p>
 *
 * <p>
 * A section has no fixed concrete shapes attached but it has a composite
 * of multiple types of shapes ranging from simple rectangles to ellipses
 * and stars but also interactive sub reports or bar codes where the
 * identifier is taken from a data source. There is technically no upper
 * limit in the number of shapes a section can contain.
 * </p>
 */
public interface XSection extends com.sun.star.container.XChild, com.sun.star.container.XContainer, com.sun.star.drawing.XShapes, com.sun.star.container.XEnumerationAccess, com.sun.star.beans.XPropertySet, com.sun.star.lang.XComponent
{
    /**
     * @see getVisible()
     */
    boolean getVisible();

    /**
     * @see getVisible()
     */
    void setVisible(boolean value);

    /**
     * @see getName()
     */
    String getName();

    /**
     * @see setName(String value)
     */
    void setName(String value);

    /**
     * @see getHeight()
     */
    int getHeight();

    /**
     * @see getHeight()
     */
    void setHeight(int value);

    /**
     * @see getBackColor()
     */
    int getBackColor();

    /**
     * @see getBackColor()
     */
    void setBackColor(int value);

    /**
     * @see getBackTransparent()
     */
    boolean getBackTransparent();

    /**
     * @see getBackTransparent()
     */
    void setBackTransparent(boolean value);

    /**
     * @see getConditionalPrintExpression()
     */
    String getConditionalPrintExpression();

    /**
     * @see getConditionalPrintExpression()
     */
    void setConditionalPrintExpression(String value);

    /**
     * @see getForceNewPage()
     */
    short getForceNewPage() throws com.sun.star.beans.UnknownPropertyException;

    /**
     * @see getForceNewPage()
     */
    void setForceNewPage(short value) throws com.sun.star.lang.IllegalArgumentException, com.sun.star.beans.UnknownPropertyException;

    /**
     * @see getNewRowOrCol()
     */
    short getNewRowOrCol() throws com.sun.star.beans.UnknownPropertyException;

    /**
     * @see getNewRowOrCol()
     */
    void setNewRowOrCol(short value) throws com.sun.star.lang.IllegalArgumentException, com.sun.star.beans.UnknownPropertyException;

    /**
     * Returns <TRUE/> if this section keeps its content together on the printed page
     * when possible; <FALSE/> if the assumption is that this section splits on the
     * page to any extent possible
     */
    boolean getKeepTogether() throws com.sun.star.beans.UnknownPropertyException;

    /**
     * Specifies if the section is keep its content on the printed page whenever
     * this is possible or if the section may be split anywhere where possible.
     */
    void setKeepTogether(boolean value) throws com.sun.star.lang.IllegalArgumentException, com.sun.star.beans.UnknownPropertyException;

    /**
     * Specifies whether this section may grow to accommodate the data.
     */
    boolean getCanGrow() throws com.sun.star.beans.UnknownPropertyException;

    /**
     * Specifies whether this section may grow to accommodate the data.
     */
    void setCanGrow(boolean value) throws com.sun.star.lang.IllegalArgumentException, com.sun.star.beans.UnknownPropertyException;

    /**
     * Specifies whether this section may shrink to fit the data.
     */
    boolean getCanShrink() throws com.sun.star.beans.UnknownPropertyException;

    /**
     * Specifies whether this section may shrink to fit the data.
     */
    void setCanShrink(boolean value) throws com.sun.star.lang.IllegalArgumentException, com.sun.star.beans.UnknownPropertyException;

    /**
     * Specifies if this section is repeated on each page of printed data that
     * is created for the report.
     * <p>
     * Only defined header and footer sections of a group will get this property
     * set to true.
     */
    boolean getRepeatSection() throws com.sun.star.beans.UnknownPropertyException;

    /**
     * Specifies if this section is repeated on each page of printed data that
     * is created for the report.
     * <p>
     * Only defined header and footer sections of a group will get this property
     * set to true.
     */
    void setRepeatSection(boolean value) throws com.sun.star.lang.IllegalArgumentException, com.sun.star.beans.UnknownPropertyException;

    /**
     * The group instance is the owner group that this header and footer section
     * is associated with. Each section can have an assigned group. The
     * <code>Detail</code> section has no assigned group as it contains the rows
     * of the report that define the grouping.
     * <p>
     * A section that is not a header or a footer must have a NULL attribute.
     */
    XGroup getGroup();

    /**
     * Returns the report definition that is parent to this section.
     */
    XReportDefinition getReportDefinition();

  /** automatically generated typeinfo */
  com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = 
  {
    new com.sun.star.lib.uno.typeinfo.AttributeTypeInfo("Visible", 0, com.sun.star.lib.uno.typeinfo.TypeInfo.BOUND),
    new com.sun.star.lib.uno.typeinfo.AttributeTypeInfo("Name", 2, com.sun.star.lib.uno.typeinfo.TypeInfo.BOUND),
    new com.sun.star.lib.uno.typeinfo.AttributeTypeInfo("Height", 4, com.sun.star.lib.uno.typeinfo.TypeInfo.UNSIGNED|com.sun.star.lib.uno.typeinfo.TypeInfo.BOUND),
    new com.sun.star.lib.uno.typeinfo.AttributeTypeInfo("BackColor", 6, com.sun.star.lib.uno.typeinfo.TypeInfo.BOUND),
    new com.sun.star.lib.uno.typeinfo.AttributeTypeInfo("BackTransparent", 8, com.sun.star.lib.uno.typeinfo.TypeInfo.BOUND),
    new com.sun.star.lib.uno.typeinfo.AttributeTypeInfo("ConditionalPrintExpression", 10, com.sun.star.lib.uno.typeinfo.TypeInfo.BOUND),
    new com.sun.star.lib.uno.typeinfo.AttributeTypeInfo("ForceNewPage", 12, com.sun.star.lib.uno.typeinfo.TypeInfo.BOUND),
    new com.sun.star.lib.uno.typeinfo.AttributeTypeInfo("NewRowOrCol", 14, com.sun.star.lib.uno.typeinfo.TypeInfo.BOUND),
    new com.sun.star.lib.uno.typeinfo.AttributeTypeInfo("KeepTogether", 16, com.sun.star.lib.uno.typeinfo.TypeInfo.BOUND),
    new com.sun.star.lib.uno.typeinfo.AttributeTypeInfo("CanGrow", 18, com.sun.star.lib.uno.typeinfo.TypeInfo.BOUND),
    new com.sun.star.lib.uno.typeinfo.AttributeTypeInfo("CanShrink", 20, com.sun.star.lib.uno.typeinfo.TypeInfo.BOUND),
    new com.sun.star.lib.uno.typeinfo.AttributeTypeInfo("RepeatSection", 22, com.sun.star.lib.uno.typeinfo.TypeInfo.BOUND),
    new com.sun.star.lib.uno.typeinfo.AttributeTypeInfo("Group", 24, com.sun.star.lib.uno.typeinfo.TypeInfo.READONLY),
    new com.sun.star.lib.uno.typeinfo.AttributeTypeInfo("ReportDefinition", 25, com.sun.star.lib.uno.typeinfo.TypeInfo.READONLY)
  };

}
