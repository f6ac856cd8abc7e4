/*
 * Builds the FixedText report service from a component context and returns it as XFixedText.
 * create calls getFactory for the service manager, instantiates the service by name, then has
 * castInstance query for XFixedText. The steps must run in that order because each uses the
 * previous result.
 */
package com.sun.star.report;

public final class FixedText {
    private static Object castInstance(Object instance,
                                       com.sun.star.uno.XComponentContext context)
    {
        Object o = com.sun.star.uno.UnoRuntime.queryInterface(
            new com.sun.star.uno.Type(
                "com.sun.star.report.XFixedText",
                com.sun.star.uno.TypeClass.INTERFACE),
            instance);
        if (o == null) {
            throw new com.sun.star.uno.DeploymentException(
                "component context fails to supply service com.sun.star.report.FixedText of type com.sun.star.report.XFixedText",
                context);
        }
        return o;
    }

    private static com.sun.star.lang.XMultiComponentFactory getFactory(
        com.sun.star.uno.XComponentContext context)
    {
        // A null context throws NullPointerException here, not DeploymentException.
        com.sun.star.lang.XMultiComponentFactory factory
            = context.getServiceManager();
        if (factory == null) {
            throw new com.sun.star.uno.DeploymentException(
                "component context fails to supply service manager", context);
        }
        return factory;
    }

    public static com.sun.star.report.XFixedText create(
        com.sun.star.uno.XComponentContext context)
    {
        try {
            // The cast depends on castInstance throwing whenever queryInterface yields null.
            return (com.sun.star.report.XFixedText) castInstance(
                getFactory(context).createInstanceWithContext(
                    "com.sun.star.report.FixedText", context),
                context);
        } catch (com.sun.star.uno.Exception e) {
            // Appending e.toString() keeps the cause's class and message in the new exception's
            // text.
            throw new com.sun.star.uno.DeploymentException(
                "component context fails to supply service com.sun.star.report.FixedText of type com.sun.star.report.XFixedText: "
                + e.toString(), context);
        }
    }
}
