/*
 * Supplies the FormatCondition report service, typed as XFormatCondition, from a component
 * context. create fetches the service manager through getFactory and has it create the service by
 * name. castInstance then queries the instance for XFormatCondition. The class keeps no fields, so
 * every call goes through the service manager again.
 */
package com.sun.star.report;

public final class FormatCondition {
    /**
     * A null query result becomes a DeploymentException that names both the service and the
     * interface.
     */
    private static Object castInstance(Object instance,
                                       com.sun.star.uno.XComponentContext context)
    {
        Object o = com.sun.star.uno.UnoRuntime.queryInterface(
            new com.sun.star.uno.Type(
                "com.sun.star.report.XFormatCondition",
                com.sun.star.uno.TypeClass.INTERFACE),
            instance);
        if (o == null) {
            throw new com.sun.star.uno.DeploymentException(
                "component context fails to supply service com.sun.star.report.FormatCondition of type com.sun.star.report.XFormatCondition",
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

    public static com.sun.star.report.XFormatCondition create(
        com.sun.star.uno.XComponentContext context)
    {
        // Checked UNO exceptions from instantiation are wrapped here. DeploymentExceptions thrown
        // inside the try pass through, because they are runtime exceptions.
        try {
            return (com.sun.star.report.XFormatCondition) castInstance(
                getFactory(context).createInstanceWithContext(
                    "com.sun.star.report.FormatCondition", context),
                context);
        } catch (com.sun.star.uno.Exception e) {
            throw new com.sun.star.uno.DeploymentException(
                "component context fails to supply service com.sun.star.report.FormatCondition of type com.sun.star.report.XFormatCondition: "
                + e.toString(), context);
        }
    }
}
