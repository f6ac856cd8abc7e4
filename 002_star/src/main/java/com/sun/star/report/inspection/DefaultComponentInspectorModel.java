/*
 * Creates an object-inspector model through the service manager of a given component context,
 * either with no arguments or with a divider location and a minimum number of help-text lines.
 * Both create methods take the same path: getFactory fetches the factory, the service is created
 * by name, and castInstance checks the result for the XObjectInspectorModel interface. Any failure
 * along this path ends as a DeploymentException, so callers get a usable model or an exception,
 * never null.
 */
package com.sun.star.report.inspection;

public final class DefaultComponentInspectorModel
{
    /**
     * Returns the queried interface rather than the raw instance; a null query result means the
     * created object lacks the interface and becomes a DeploymentException.
     */
    private static Object castInstance(java.lang.Object instance, com.sun.star.uno.XComponentContext context)
    {
        java.lang.Object result = com.sun.star.uno.UnoRuntime.queryInterface(new com.sun.star.uno.Type("com.sun.star.inspection.XObjectInspectorModel", com.sun.star.uno.TypeClass.INTERFACE), instance);
        if (result == null)
            throw new com.sun.star.uno.DeploymentException("component context fails to supply service com.sun.star.report.inspection.DefaultComponentInspectorModel of type com.sun.star.inspection.XObjectInspectorModel", context);
        
        return result;
    }

    private static com.sun.star.lang.XMultiComponentFactory getFactory(com.sun.star.uno.XComponentContext context)
    {
        // The context must be non-null, since it is dereferenced here without a check.
        com.sun.star.lang.XMultiComponentFactory factory = context.getServiceManager();
        if (factory == null)
            throw new com.sun.star.uno.DeploymentException("component context fails to supply service manager", context);
        return factory;
    }
    
    public static com.sun.star.inspection.XObjectInspectorModel createDefault(
        com.sun.star.uno.XComponentContext context)
    {
        com.sun.star.lang.XMultiComponentFactory factory = getFactory(context);
        java.lang.Object instance;
        try {
            // The empty argument array selects the service's default construction.
            instance = factory.createInstanceWithArgumentsAndContext("com.sun.star.report.inspection.DefaultComponentInspectorModel", new java.lang.Object[] {  }, context);
        } catch (com.sun.star.uno.Exception exception) {
            throw new com.sun.star.uno.DeploymentException("component context fails to supply service com.sun.star.report.inspection.DefaultComponentInspectorModel of type com.sun.star.inspection.XObjectInspectorModel" + ": " + exception.toString(), context);
        }

        return (com.sun.star.inspection.XObjectInspectorModel)castInstance(instance, context);
    }
    
    public static com.sun.star.inspection.XObjectInspectorModel createWithHelpSection(
        com.sun.star.uno.XComponentContext context,
        int dividerLocation,
        int minHelpTextLines)
            throws com.sun.star.lang.IllegalArgumentException
    {
        com.sun.star.lang.XMultiComponentFactory factory = getFactory(context);
        java.lang.Object instance;
        try {
            // The arguments are positional, so dividerLocation must stay first and
            // minHelpTextLines second; each is boxed as an Integer.
            instance = factory.createInstanceWithArgumentsAndContext("com.sun.star.report.inspection.DefaultComponentInspectorModel", new java.lang.Object[] { new java.lang.Integer(dividerLocation), new java.lang.Integer(minHelpTextLines) }, context);
        } catch (com.sun.star.lang.IllegalArgumentException exception) {
            throw exception;
        } catch (com.sun.star.uno.Exception exception) {
            throw new com.sun.star.uno.DeploymentException("component context fails to supply service com.sun.star.report.inspection.DefaultComponentInspectorModel of type com.sun.star.inspection.XObjectInspectorModel" + ": " + exception.toString(), context);
        }

        return (com.sun.star.inspection.XObjectInspectorModel)castInstance(instance, context);
    }
}
