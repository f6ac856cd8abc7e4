/*
 * Creates the FixedLine report service through a component context and returns it as XFixedLine.
 * create gets the service manager from getFactory and instantiates the service by name.
 * castInstance then queries the result for XFixedLine. Each failure along that path ends as a
 * DeploymentException that carries the context.
 */
package com.sun.star.report;

public final class FixedLine {
    /**
     * Throws when the query yields null instead of returning null, so create never hands back
     * null.
     */
    private static Object castInstance(Object instance,
                                       com.sun.star.uno.XComponentContext context)
    {
        Object o = com.sun.star.uno.UnoRuntime.queryInterface(
            new com.sun.star.uno.Type(
                "com.sun.star.report.XFixedLine",
                com.sun.star.uno.TypeClass.INTERFACE),
            instance);
        if (o == null) {
            throw new com.sun.star.uno.DeploymentException(
                "component context fails to supply service com.sun.star.report.FixedLine of type com.sun.star.report.XFixedLine",
                context);
        }
        return o;
    }

    private static com.sun.star.lang.XMultiComponentFactory getFactory(
        com.sun.star.uno.XComponentContext context)
    {
        com.sun.star.lang.XMultiComponentFactory factory
            = context.getServiceManager();
        if (factory == null) {
            throw new com.sun.star.uno.DeploymentException(
                "component context fails to supply service manager", context);
        }
        return factory;
    }

    public static com.sun.star.report.XFixedLine create(
        com.sun.star.uno.XComponentContext context)
    {
        // DeploymentException from getFactory or castInstance is a runtime exception, so it passes
        // this catch unchanged. Only checked UNO exceptions from instantiation are rewrapped with
        // their text.
        try {
            return (com.sun.star.report.XFixedLine) castInstance(
                getFactory(context).createInstanceWithContext(
                    "com.sun.star.report.FixedLine", context),
                context);
        } catch (com.sun.star.uno.Exception e) {
            throw new com.sun.star.uno.DeploymentException(
                "component context fails to supply service com.sun.star.report.FixedLine of type com.sun.star.report.XFixedLine: "
                + e.toString(), context);
        }
    }
}
