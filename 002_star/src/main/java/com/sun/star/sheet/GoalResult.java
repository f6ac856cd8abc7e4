package com.sun.star.sheet;

/**
 * contains the results of a goal-seeking operation.
 */
public class GoalResult {
    /**
     * specifies the difference between the goal and the achieved result.
     */
    public double Divergence;
    
    /**
     * is the resulting value.
     */
    public double Result;
    
    
    /**
     * Divergence and Result both start at 0, so a default instance reads as zero divergence.
     */
    public GoalResult() {
    }
    
    /**
     * Both doubles are stored as given, including NaN.
     */
    public GoalResult(double _Divergence,double _Result) {
        Divergence = _Divergence;
        Result = _Result;
    }
    
    /**
     * Two members in declaration order.
     */
    public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("Divergence", 0, 0),
            new com.sun.star.lib.uno.typeinfo.MemberTypeInfo("Result", 1, 0)
        };
}
