/*
 * Creates the Group report service through a component context and returns it as XGroup. create
 * obtains the service manager from getFactory, instantiates the service by name with the context,
 * and lets castInstance query the result for XGroup. Errors at each stage become
 * DeploymentException.
 */
package com.sun.star.report;

public final class Group {
    /**
     * Signals failure with DeploymentException instead of null, so callers of create need no null
     * check.
     */
    private static Object castInstance(Object instance,
                                       com.sun.star.uno.XComponentContext context)
    {
        Object o = com.sun.star.uno.UnoRuntime.queryInterface(
            new com.sun.star.uno.Type(
                "com.sun.star.report.XGroup",
                com.sun.star.uno.TypeClass.INTERFACE),
            instance);
        if (o == null) {
            throw new com.sun.star.uno.DeploymentException(
                "component context fails to supply service com.sun.star.report.Group of type com.sun.star.report.XGroup",
                context);
        }
        return o;
    }

    private static com.sun.star.lang.XMultiComponentFactory getFactory(
        com.sun.star.uno.XComponentContext context)
    {
        // A null context fails here with NullPointerException before any DeploymentException can
        // be thrown.
        com.sun.star.lang.XMultiComponentFactory factory
            = context.getServiceManager();
        if (factory == null) {
            throw new com.sun.star.uno.DeploymentException(
                "component context fails to supply service manager", context);
        }
        return factory;
    }

    public static com.sun.star.report.XGroup create(
        com.sun.star.uno.XComponentContext context)
    {
        // Wraps the text of a checked exception into the runtime DeploymentException.
        try {
            return (com.sun.star.report.XGroup) castInstance(
                getFactory(context).createInstanceWithContext(
                    "com.sun.star.report.Group", context),
                context);
        } catch (com.sun.star.uno.Exception e) {
            throw new com.sun.star.uno.DeploymentException(
                "component context fails to supply service com.sun.star.report.Group of type com.sun.star.report.XGroup: "
                + e.toString(), context);
        }
    }
}
