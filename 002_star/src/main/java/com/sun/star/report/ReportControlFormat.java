/*
 * Creates the ReportControlFormat report service from a component context and returns it as
 * XReportControlFormat. create obtains the service manager with getFactory, instantiates the
 * service by name, and passes the result to castInstance to query for XReportControlFormat. Every
 * failure on this path ends as a DeploymentException carrying the context.
 */
package com.sun.star.report;

public final class ReportControlFormat {
    /**
     * Throws instead of returning null when the instance does not yield XReportControlFormat, so
     * the cast in create always receives an object of that type.
     */
    private static Object castInstance(Object instance,
                                       com.sun.star.uno.XComponentContext context)
    {
        Object o = com.sun.star.uno.UnoRuntime.queryInterface(
            new com.sun.star.uno.Type(
                "com.sun.star.report.XReportControlFormat",
                com.sun.star.uno.TypeClass.INTERFACE),
            instance);
        if (o == null) {
            throw new com.sun.star.uno.DeploymentException(
                "component context fails to supply service com.sun.star.report.ReportControlFormat of type com.sun.star.report.XReportControlFormat",
                context);
        }
        return o;
    }

    private static com.sun.star.lang.XMultiComponentFactory getFactory(
        com.sun.star.uno.XComponentContext context)
    {
        // A null context causes NullPointerException on this call, before the null check below.
        com.sun.star.lang.XMultiComponentFactory factory
            = context.getServiceManager();
        if (factory == null) {
            throw new com.sun.star.uno.DeploymentException(
                "component context fails to supply service manager", context);
        }
        return factory;
    }

    public static com.sun.star.report.XReportControlFormat create(
        com.sun.star.uno.XComponentContext context)
    {
        try {
            return (com.sun.star.report.XReportControlFormat) castInstance(
                getFactory(context).createInstanceWithContext(
                    "com.sun.star.report.ReportControlFormat", context),
                context);
        } catch (com.sun.star.uno.Exception e) {
            // e.toString() keeps the cause's class and message in the new exception's text.
            throw new com.sun.star.uno.DeploymentException(
                "component context fails to supply service com.sun.star.report.ReportControlFormat of type com.sun.star.report.XReportControlFormat: "
                + e.toString(), context);
        }
    }
}
