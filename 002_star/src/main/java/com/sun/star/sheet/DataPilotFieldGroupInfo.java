package com.sun.star.sheet;

/**
 * holds the grouping source and details about the grouping of a data
 * pilot field.
 */
public class DataPilotFieldGroupInfo {
    /**
     * is <TRUE/>, if the start value of the grouping is determined
     * automatically.
     */
    public boolean HasAutoStart;
    
    /**
     * is <TRUE/>, if the end value of the grouping is determined
     * automatically.
     */
    public boolean HasAutoEnd;
    
    /**
     * is <TRUE/>, if the <code>Start</code> or <code>End</code> fields
     * contain date values.
     */
    public boolean HasDateValues;
    
    /**
     * is the smallest data value to be grouped.
     */
    public double Start;
    
    /**
     * is the largest data value to be grouped.
     */
    public double End;
    
    /**
     * is the length of a group, i.e. the difference between the
     * starting value and the corresponding ending value of the same group.
     */
    public double Step;
    
    /**
     * specifies the type of automatic grouping if the source field contains
     * date/time values.
     */
    public int GroupBy;
    
    /**
     * holds the data pilot field that this field uses as source for its
     * grouping.
     */
    public XDataPilotField SourceField;
    
    /**
     * holds a name access of all data pilot field groups.
     */
    public com.sun.star.container.XNameAccess Groups;
    
    
    /**
     * Leaves every flag false, Start, End, Step and GroupBy at 0, and SourceField and Groups null,
     * so callers must check those two references before use.
     */
    public DataPilotFieldGroupInfo() {
    }
    
    /**
     * Stores all nine values unchecked: Start may exceed End, and Step may be zero or negative.
     * When HasAutoStart or HasAutoEnd is true, the matching Start or End value is still kept as
     * given.
     */
    public DataPilotFieldGroupInfo(boolean _HasAutoStart,boolean _HasAutoEnd,boolean _HasDateValues,double _Start,double _End,double _Step,int _GroupBy,XDataPilotField _SourceField,com.sun.star.container.XNameAccess _Groups) {
        HasAutoStart = _HasAutoStart;
        HasAutoEnd = _HasAutoEnd;
        HasDateValues = _HasDateValues;
        Start = _Start;
        End = _End;
        Step = _Step;
        GroupBy = _GroupBy;
        SourceField = _SourceField;
        Groups = _Groups;
    }
    
    /**
     * Nine members indexed 0 to 8 in declaration order; the interface-typed SourceField and Groups
     * carry flag 0 like the scalars.
     */
    public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("HasAutoStart", 0, 0),
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("HasAutoEnd", 1, 0),
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("HasDateValues", 2, 0),
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("Start", 3, 0),
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("End", 4, 0),
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("Step", 5, 0),
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("GroupBy", 6, 0),
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("SourceField", 7, 0),
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("Groups", 8, 0)
        };
}
