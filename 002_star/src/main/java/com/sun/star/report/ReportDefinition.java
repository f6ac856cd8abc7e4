/*
 * Creates the ReportDefinition report service through a component context and returns it as
 * XReportDefinition. create gets the service manager from getFactory, instantiates the service by
 * name, then lets castInstance query for XReportDefinition. The class holds no state, so each call
 * goes through the service manager.
 */
package com.sun.star.report;

public final class ReportDefinition {
    /**
     * A null result from queryInterface becomes a DeploymentException, so create never returns
     * null.
     */
    private static Object castInstance(Object instance,
                                       com.sun.star.uno.XComponentContext context)
    {
        Object o = com.sun.star.uno.UnoRuntime.queryInterface(
            new com.sun.star.uno.Type(
                "com.sun.star.report.XReportDefinition",
                com.sun.star.uno.TypeClass.INTERFACE),
            instance);
        if (o == null) {
            throw new com.sun.star.uno.DeploymentException(
                "component context fails to supply service com.sun.star.report.ReportDefinition of type com.sun.star.report.XReportDefinition",
                context);
        }
        return o;
    }

    private static com.sun.star.lang.XMultiComponentFactory getFactory(
        com.sun.star.uno.XComponentContext context)
    {
        com.sun.star.lang.XMultiComponentFactory factory
            = context.getServiceManager();
        // Checked before use, so a missing service manager yields a DeploymentException instead of
        // a NullPointerException on the create call.
        if (factory == null) {
            throw new com.sun.star.uno.DeploymentException(
                "component context fails to supply service manager", context);
        }
        return factory;
    }

    public static com.sun.star.report.XReportDefinition create(
        com.sun.star.uno.XComponentContext context)
    {
        try {
            return (com.sun.star.report.XReportDefinition) castInstance(
                getFactory(context).createInstanceWithContext(
                    "com.sun.star.report.ReportDefinition", context),
                context);
        } catch (com.sun.star.uno.Exception e) {
            // Wraps checked UNO exceptions from instantiation, keeping their text.
            // DeploymentExceptions from inside the try bypass this catch as runtime exceptions.
            throw new com.sun.star.uno.DeploymentException(
                "component context fails to supply service com.sun.star.report.ReportDefinition of type com.sun.star.report.XReportDefinition: "
                + e.toString(), context);
        }
    }
}
