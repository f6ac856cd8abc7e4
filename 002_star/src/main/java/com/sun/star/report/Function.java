/*
 * Creates the Function report service through a component context and returns it as XFunction.
 * Unlike the other report factories in this package, create calls
 * createInstanceWithArgumentsAndContext with an empty argument array. castInstance then queries
 * the result for XFunction, and failures become DeploymentException.
 */
package com.sun.star.report;

public final class Function {
    /**
     * A null from queryInterface becomes a DeploymentException, so a returned value is never null.
     */
    private static Object castInstance(Object instance,
                                       com.sun.star.uno.XComponentContext context)
    {
        Object o = com.sun.star.uno.UnoRuntime.queryInterface(
            new com.sun.star.uno.Type(
                "com.sun.star.report.XFunction",
                com.sun.star.uno.TypeClass.INTERFACE),
            instance);
        if (o == null) {
            throw new com.sun.star.uno.DeploymentException(
                "component context fails to supply service com.sun.star.report.Function of type com.sun.star.report.XFunction",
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

    /**
     * Creates an instance of the service, passing no constructor arguments.
     */
    public static com.sun.star.report.XFunction create(
        com.sun.star.uno.XComponentContext context)
    {
        try {
            // new Object[] {} is a zero-length array, not null, so the factory receives an empty
            // argument list.
            return (com.sun.star.report.XFunction) castInstance(
                getFactory(context).createInstanceWithArgumentsAndContext(
                    "com.sun.star.report.Function", new Object[] {}, context),
                context);
        } catch (com.sun.star.uno.Exception e) {
            // Only checked UNO exceptions reach this point. DeploymentExceptions from getFactory
            // or castInstance are runtime exceptions and bypass the catch.
            throw new com.sun.star.uno.DeploymentException(
                "component context fails to supply service com.sun.star.report.Function of type com.sun.star.report.XFunction: "
                + e.toString(), context);
        }
    }
}
