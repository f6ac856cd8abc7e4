/*
 * Creates the ReportControlModel report service from a component context and returns it as
 * XReportControlModel. create fetches the service manager through getFactory and creates the
 * service by name with the context. castInstance then queries the instance for
 * XReportControlModel. Failures at any stage surface as DeploymentException.
 */
package com.sun.star.report;

public final class ReportControlModel {
    /**
     * The context serves only as the exception's context argument. A null query result turns into
     * a DeploymentException naming both the service and the interface.
     */
    private static Object castInstance(Object instance,
                                       com.sun.star.uno.XComponentContext context)
    {
        Object o = com.sun.star.uno.UnoRuntime.queryInterface(
            new com.sun.star.uno.Type(
                "com.sun.star.report.XReportControlModel",
                com.sun.star.uno.TypeClass.INTERFACE),
            instance);
        if (o == null) {
            throw new com.sun.star.uno.DeploymentException(
                "component context fails to supply service com.sun.star.report.ReportControlModel of type com.sun.star.report.XReportControlModel",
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

    public static com.sun.star.report.XReportControlModel create(
        com.sun.star.uno.XComponentContext context)
    {
        // Only checked UNO exceptions are caught here. DeploymentExceptions raised by getFactory
        // or castInstance pass through unchanged because they are runtime exceptions.
        try {
            return (com.sun.star.report.XReportControlModel) castInstance(
                getFactory(context).createInstanceWithContext(
                    "com.sun.star.report.ReportControlModel", context),
                context);
        } catch (com.sun.star.uno.Exception e) {
            throw new com.sun.star.uno.DeploymentException(
                "component context fails to supply service com.sun.star.report.ReportControlModel of type com.sun.star.report.XReportControlModel: "
                + e.toString(), context);
        }
    }
}
