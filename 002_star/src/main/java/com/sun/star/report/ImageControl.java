/*
 * Creates the ImageControl report service through a component context and returns it as
 * XImageControl. create gets the service manager via getFactory and instantiates the service by
 * name with the context. castInstance then queries for XImageControl. No state is kept between
 * calls.
 */
package com.sun.star.report;

public final class ImageControl {
    /**
     * Turns a null query result into a DeploymentException that names the service and the
     * interface, so create never returns null.
     */
    private static Object castInstance(Object instance,
                                       com.sun.star.uno.XComponentContext context)
    {
        Object o = com.sun.star.uno.UnoRuntime.queryInterface(
            new com.sun.star.uno.Type(
                "com.sun.star.report.XImageControl",
                com.sun.star.uno.TypeClass.INTERFACE),
            instance);
        if (o == null) {
            throw new com.sun.star.uno.DeploymentException(
                "component context fails to supply service com.sun.star.report.ImageControl of type com.sun.star.report.XImageControl",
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

    public static com.sun.star.report.XImageControl create(
        com.sun.star.uno.XComponentContext context)
    {
        // getFactory and castInstance can throw DeploymentException from inside this try. As
        // runtime exceptions those escape the catch, which wraps only checked UNO exceptions from
        // instantiation.
        try {
            return (com.sun.star.report.XImageControl) castInstance(
                getFactory(context).createInstanceWithContext(
                    "com.sun.star.report.ImageControl", context),
                context);
        } catch (com.sun.star.uno.Exception e) {
            throw new com.sun.star.uno.DeploymentException(
                "component context fails to supply service com.sun.star.report.ImageControl of type com.sun.star.report.XImageControl: "
                + e.toString(), context);
        }
    }
}
