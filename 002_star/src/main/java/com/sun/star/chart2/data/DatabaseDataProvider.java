/*
 * Creates a database-backed chart data provider through the service manager of a given UNO
 * component context. createWithConnection gets the factory from getFactory, wraps the connection
 * as the single creation argument, and asks the factory for the named service. castInstance then
 * queries the result for XDatabaseDataProvider. A missing service manager, a UNO exception during
 * creation and an instance without that interface each end in a DeploymentException that carries
 * the context.
 */
package com.sun.star.chart2.data;

import com.sun.star.lang.XMultiComponentFactory;
import com.sun.star.sdbc.XConnection;
import com.sun.star.uno.Any;
import com.sun.star.uno.DeploymentException;
import com.sun.star.uno.Type;
import com.sun.star.uno.TypeClass;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.uno.XComponentContext;

public final class DatabaseDataProvider {
    public static XDatabaseDataProvider createWithConnection(
        XComponentContext context, final XConnection connection)
    {
        XMultiComponentFactory factory = getFactory(context);
        Object[] arguments = new Object[1];
        // The Any fixes the argument's declared type as the XConnection interface, so the service
        // does not have to infer a type from the object.
        arguments[0] = new Any(
            new Type("com.sun.star.sdbc.XConnection", TypeClass.INTERFACE),
            connection);
        Object instance;
        try {
            instance = factory.createInstanceWithArgumentsAndContext(
                "com.sun.star.chart2.data.DatabaseDataProvider", arguments,
                context);
        } catch (com.sun.star.uno.Exception exception) {
            // The checked UNO exception is rethrown as an unchecked DeploymentException with its
            // text appended, so callers need no throws clause.
            throw new DeploymentException(
                "component context fails to supply service "
                    + "com.sun.star.chart2.data.DatabaseDataProvider "
                    + "of type com.sun.star.chart2.data.XDatabaseDataProvider: "
                    + exception.toString(),
                context);
        }
        // The cast holds because castInstance either returns a reference obtained for the
        // XDatabaseDataProvider type or throws.
        return (XDatabaseDataProvider) castInstance(instance, context);
    }

    private static Object castInstance(
        Object instance, XComponentContext context)
    {
        // queryInterface returns null instead of throwing when the instance lacks the interface,
        // and the check below turns that into an error.
        Object rval = UnoRuntime.queryInterface(
            new Type(
                "com.sun.star.chart2.data.XDatabaseDataProvider",
                TypeClass.INTERFACE),
            instance);
        if (rval == null) {
            throw new DeploymentException(
                "component context fails to supply service "
                    + "com.sun.star.chart2.data.DatabaseDataProvider "
                    + "of type com.sun.star.chart2.data.XDatabaseDataProvider",
                context);
        }
        return rval;
    }

    private static XMultiComponentFactory getFactory(XComponentContext context)
    {
        XMultiComponentFactory factory = context.getServiceManager();
        if (factory == null) {
            throw new DeploymentException(
                "component context fails to supply service manager",
                context);
        }
        return factory;
    }
}
