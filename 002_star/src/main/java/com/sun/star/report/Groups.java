/*
 * Creates the Groups report service from a component context and returns it as XGroups. create
 * takes the service manager from getFactory, has it create the service by name, then lets
 * castInstance query for XGroups. Each failure is reported as a DeploymentException that carries
 * the context.
 */
package com.sun.star.report;

public final class Groups {
    /**
     * Uses the context only as the exception's context argument, not for the query itself.
     */
    private static Object castInstance(Object instance,
                                       com.sun.star.uno.XComponentContext context)
    {
        Object o = com.sun.star.uno.UnoRuntime.queryInterface(
            new com.sun.star.uno.Type(
                "com.sun.star.report.XGroups",
                com.sun.star.uno.TypeClass.INTERFACE),
            instance);
        if (o == null) {
            throw new com.sun.star.uno.DeploymentException(
                "component context fails to supply service com.sun.star.report.Groups of type com.sun.star.report.XGroups",
                context);
        }
        return o;
    }

    private static com.sun.star.lang.XMultiComponentFactory getFactory(
        com.sun.star.uno.XComponentContext context)
    {
        com.sun.star.lang.XMultiComponentFactory factory
            = context.getServiceManager();
        // Checked before use, so a missing manager gives a named error instead of a
        // NullPointerException on createInstanceWithContext.
        if (factory == null) {
            throw new com.sun.star.uno.DeploymentException(
                "component context fails to supply service manager", context);
        }
        return factory;
    }

    public static com.sun.star.report.XGroups create(
        com.sun.star.uno.XComponentContext context)
    {
        // getFactory runs first inside the try, so a missing service manager throws before
        // createInstanceWithContext is ever called.
        try {
            return (com.sun.star.report.XGroups) castInstance(
                getFactory(context).createInstanceWithContext(
                    "com.sun.star.report.Groups", context),
                context);
        } catch (com.sun.star.uno.Exception e) {
            throw new com.sun.star.uno.DeploymentException(
                "component context fails to supply service com.sun.star.report.Groups of type com.sun.star.report.XGroups: "
                + e.toString(), context);
        }
    }
}
