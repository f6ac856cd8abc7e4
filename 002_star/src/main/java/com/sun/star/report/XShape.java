package com.sun.star.report;

import com.sun.star.beans.PropertyValue;
import com.sun.star.drawing.HomogenMatrix3;

/**
 * Report shape attributes, each as a get/set pair. Each read-write attribute takes two UNOTYPEINFO
 * slots, one for the getter and one for the setter, so the indices step by two: ZOrder 0,
 * Transformation 2, up to Opaque 10. Opaque is listed with index 10, after CustomShapeGeometry at
 * 8, although its methods are declared earlier; reordering the methods does not change these
 * literal indices. ZOrder, Transformation, CustomShapeGeometry and Opaque are flagged BOUND, while
 * CustomShapeEngine and CustomShapeData carry no flags.
 */
public interface XShape extends XReportControlModel
{
    /**
     * @see getZOrder()
     */
    int getZOrder();

    /**
     * @see getZOrder()
     */
    void setZOrder(int value);
    
    /**
     * Contains the transformation matrix for this shape.
     * <p>
     * The transformation matrix for this shape. You may use that to position the shape
     * on its page, as well as for rotations, scalings, shearings. The possible
     * values for the matrix elements depend on the shape's internals (see the
     * stuff below) - there are possible invariants which you cannot violate.
     * <p>
     * All shapes have a lower limit for their width and height: If, after
     * modifying the transformation matrix, the width and height of a shape are
     * not allowed, they're silently corrected to be the minimal value. Effectively,
     * this means you cannot depend on (re)queriying the value of this property
     * having returning the _exact_ value previously set, since the earlier might
     * have changed internally if assigning it would violated the constraint about
     * the minimum width/height.
     * 
     */    
    HomogenMatrix3 getTransformation();
    /**
     * A matrix whose width or height falls below the shape's minimum is not rejected; it is raised
     * to the minimum. Compare against getTransformation() after setting, not against the value
     * passed in.
     */
    void setTransformation(HomogenMatrix3 value);
    
    /**
     * Specifies that the engine which is to be used to assemble and display the object.
     * @see getCustomShapeEngine()
     */    
    String getCustomShapeEngine();
    
    /**
     * @see getCustomShapeEngine()
     */        
    void setCustomShapeEngine(String value);
    
    /**
     * Specifies whether a shape has an opaque background or if the shape is transparent.
     * @see getOpaque()
     */    
    boolean getOpaque();

    /**
     * Specifies whether a shape has an opaque background or if the shape is transparent.
     * @see getOpaque()
     */
    void setOpaque(boolean value);
    
    /**
     * Contains the data that the shape actually represents.
     * <p>
     * Every shape has to have an appropriate replacement shape (called fallback)
     * when working in an office suite that is not able to display the shape's object
     * (which is there for compatibility reasons that are not explained here).
     * When all objects are known to an office suite, this is container for their data.
     * @see getCustomShapeData()     
     */
    String getCustomShapeData();

    /**
     * Contains the data that the shape actually represents.
     * @see getCustomShapeData()
     */    
    void setCustomShapeData(String value);
    
    /**
     * Specifies a path polygon.
     * <p>
     * A custom shape contains an instance of a CustomShapeProperty for every known element, which
     * uniquely assigns the element to that shape. The CustomShapeProperties 
     * Enhanced Geometry Elements ("Default", "ViewBox", "Segments") specify all necessary elements.
     * </p>
     * <ul>
     * <li> For Background
     *      <ul>
     *      <li>Enhanced Geometry Segments</li>
     *      <li>Enhanced Geometry Coordinates</li>
     *      <li>Enhanced Geometry TextFrames</li>
     *      <li>Enhanced Geometry ViewBox</li>
     *      </ul>
     * </li><li> For Adjustment Indicator
     *      <ul><li>Adjustment Value</li><li>Adjustment Min</li><li>Adjustment Max</li></ul>
     * ...
     * 
     * @see getCustomShapeGeometry()
     */
    PropertyValue[] getCustomShapeGeometry();
    
    /**
     * Specifies a path polygon.
     * @see getCustomShapeGeometry()
     */
    void setCustomShapeGeometry(PropertyValue[] value);
    
  /** automatically generated typeinfo */
  com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = 
  {
    new com.sun.star.lib.uno.typeinfo.AttributeTypeInfo("ZOrder", 0, com.sun.star.lib.uno.typeinfo.TypeInfo.BOUND),
    new com.sun.star.lib.uno.typeinfo.AttributeTypeInfo("Transformation", 2, com.sun.star.lib.uno.typeinfo.TypeInfo.BOUND),
    new com.sun.star.lib.uno.typeinfo.AttributeTypeInfo("CustomShapeEngine", 4, 0),
    new com.sun.star.lib.uno.typeinfo.AttributeTypeInfo("CustomShapeData", 6, 0),
    new com.sun.star.lib.uno.typeinfo.AttributeTypeInfo("CustomShapeGeometry", 8, com.sun.star.lib.uno.typeinfo.TypeInfo.BOUND),
    new com.sun.star.lib.uno.typeinfo.AttributeTypeInfo("Opaque", 10, com.sun.star.lib.uno.typeinfo.TypeInfo.BOUND)
  };
}
