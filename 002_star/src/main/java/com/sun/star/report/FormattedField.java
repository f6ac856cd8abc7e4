/*
 * Creates the FormattedField report service through a component context and returns it as
 * XFormattedField. create asks getFactory for the service manager, creates the service by name
 * with the context, and passes the instance to castInstance to query for XFormattedField. Any
 * failure surfaces as a DeploymentException.
 */
package com.sun.star.report;

public final class FormattedField {
    /**
     * Takes the raw instance and the context. The context is used only as the argument of a thrown
     * exception.
     */
    private static Object castInstance(Object instance,
                                       com.sun.star.uno.XComponentContext context)
    {
        Object o = com.sun.star.uno.UnoRuntime.queryInterface(
            new com.sun.star.uno.Type(
                "com.sun.star.report.XFormattedField",
                com.sun.star.uno.TypeClass.INTERFACE),
            instance);
        if (o == null) {
            throw new com.sun.star.uno.DeploymentException(
                "component context fails to supply service com.sun.star.report.FormattedField of type com.sun.star.report.XFormattedField",
                context);
        }
        return o;
    }

    private static com.sun.star.lang.XMultiComponentFactory getFactory(
        com.sun.star.uno.XComponentContext context)
    {
        // Without a service manager nothing can be created, so this check fails before any
        // instantiation is tried.
        com.sun.star.lang.XMultiComponentFactory factory
            = context.getServiceManager();
        if (factory == null) {
            throw new com.sun.star.uno.DeploymentException(
                "component context fails to supply service manager", context);
        }
        return factory;
    }

    public static com.sun.star.report.XFormattedField create(
        com.sun.star.uno.XComponentContext context)
    {
        try {
            return (com.sun.star.report.XFormattedField) castInstance(
                getFactory(context).createInstanceWithContext(
                    "com.sun.star.report.FormattedField", context),
                context);
        } catch (com.sun.star.uno.Exception e) {
            throw new com.sun.star.uno.DeploymentException(
                "component context fails to supply service com.sun.star.report.FormattedField of type com.sun.star.report.XFormattedField: "
                + e.toString(), context);
        }
    }
}
