/*
 * UNO interface that joins a chart data provider with a database row set. XDataProvider and
 * XRangeXMLConversion cover chart ranges, while XInitialization, XComponent and XPropertySet cover
 * setup and lifecycle. XParameters and XRowSet cover the query. Its own members are getter and
 * setter pairs for thirteen query attributes: master and detail fields, command and command type,
 * filter and whether to apply it, having, group-by and order clauses, escape processing, row
 * limit, active connection and data-source name. Only setHavingClause and setGroupBy declare
 * UnknownPropertyException, and only setActiveConnection declares IllegalArgumentException.
 */
package com.sun.star.chart2.data;

import com.sun.star.lib.uno.typeinfo.TypeInfo;

public interface XDatabaseDataProvider
    extends XDataProvider, XRangeXMLConversion,
        com.sun.star.lang.XInitialization, com.sun.star.lang.XComponent,
        com.sun.star.beans.XPropertySet, com.sun.star.sdbc.XParameters,
        com.sun.star.sdbc.XRowSet {

    public String[] getMasterFields();

    public void setMasterFields(String[] masterFields);

    public String[] getDetailFields();

    public void setDetailFields(String[] detailFields);

    public String getCommand();

    public void setCommand(String command);

    public int getCommandType();

    public void setCommandType(int commandType);

    public String getFilter();

    public void setFilter(String filter);

    public boolean getApplyFilter();

    public void setApplyFilter(boolean applyFilter);

    public String getHavingClause();

    /**
     * Callers must handle UnknownPropertyException here, unlike the FilterOrder and Command
     * setters.
     */
    public void setHavingClause(String havingClause)
        throws com.sun.star.beans.UnknownPropertyException;

    public String getGroupBy();

    public void setGroupBy(String groupBy)
        throws com.sun.star.beans.UnknownPropertyException;

    public String getOrder();

    public void setOrder(String order);

    public boolean getEscapeProcessing();

    public void setEscapeProcessing(boolean escapeProcessing);

    public int getRowLimit();

    public void setRowLimit(int rowLimit);

    public com.sun.star.sdbc.XConnection getActiveConnection();

    /**
     * This is the one setter that may reject its argument with IllegalArgumentException.
     */
    public void setActiveConnection(com.sun.star.sdbc.XConnection connection)
        throws com.sun.star.lang.IllegalArgumentException;

    public String getDataSourceName();

    public void setDataSourceName(String dataSourceName);

    /**
     * Attribute indices step by two, from 0 to 24, leaving a slot after each one. Every entry
     * is flagged BOUND. A new attribute must continue this pattern.
     */
    public static final TypeInfo UNOTYPEINFO[] = new TypeInfo[] {
        new com.sun.star.lib.uno.typeinfo.AttributeTypeInfo(
            "MasterFields", 0, TypeInfo.BOUND),
        new com.sun.star.lib.uno.typeinfo.AttributeTypeInfo(
            "DetailFields", 2, TypeInfo.BOUND),
        new com.sun.star.lib.uno.typeinfo.AttributeTypeInfo(
            "Command", 4, TypeInfo.BOUND),
        new com.sun.star.lib.uno.typeinfo.AttributeTypeInfo(
            "CommandType", 6, TypeInfo.BOUND),
        new com.sun.star.lib.uno.typeinfo.AttributeTypeInfo(
            "Filter", 8, TypeInfo.BOUND),
        new com.sun.star.lib.uno.typeinfo.AttributeTypeInfo(
            "ApplyFilter", 10, TypeInfo.BOUND),
        new com.sun.star.lib.uno.typeinfo.AttributeTypeInfo(
            "HavingClause", 12, TypeInfo.BOUND),
        new com.sun.star.lib.uno.typeinfo.AttributeTypeInfo(
            "GroupBy", 14, TypeInfo.BOUND),
        new com.sun.star.lib.uno.typeinfo.AttributeTypeInfo(
            "Order", 16, TypeInfo.BOUND),
        new com.sun.star.lib.uno.typeinfo.AttributeTypeInfo(
            "EscapeProcessing", 18, TypeInfo.BOUND),
        new com.sun.star.lib.uno.typeinfo.AttributeTypeInfo(
            "RowLimit", 20, TypeInfo.BOUND),
        new com.sun.star.lib.uno.typeinfo.AttributeTypeInfo(
            "ActiveConnection", 22, TypeInfo.BOUND),
        new com.sun.star.lib.uno.typeinfo.AttributeTypeInfo(
            "DataSourceName", 24, TypeInfo.BOUND)
    };

}
