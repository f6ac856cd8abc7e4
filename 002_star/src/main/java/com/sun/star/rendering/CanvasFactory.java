/*
 * Creates the service com.sun.star.rendering.CanvasFactory through the service manager of the
 * given context and returns it typed as XMultiComponentFactory. create calls $getFactory to get
 * the manager and then createInstanceWithContext, passing the same context. It then calls
 * $castInstance, which queries the new object for the requested interface. Both helpers are
 * private and hold no state, so the only required order is this sequence inside create. Any
 * failure becomes an unchecked DeploymentException that carries the context.
 */
package com.sun.star.rendering;

/**
 * Service constructor for com.sun.star.rendering.CanvasFactory, supplying
 * an XMultiComponentFactory.
 *
 * @see com.sun.star.uno.XComponentContext
 * @see com.sun.star.lang.XMultiComponentFactory
 * @see XCanvas
 */
public final class CanvasFactory
{

    private static Object $castInstance(Object instance,
        com.sun.star.uno.XComponentContext context)
    {
        Object interfaceSpecificInstance;
        interfaceSpecificInstance = com.sun.star.uno.UnoRuntime.queryInterface(
            new com.sun.star.uno.Type(
                "com.sun.star.lang.XMultiComponentFactory",
                com.sun.star.uno.TypeClass.INTERFACE),
                    instance);
        // A null result means the created object lacks XMultiComponentFactory, which is reported
        // as a deployment failure instead of being returned.
        if (interfaceSpecificInstance == null)
        {
            throw new com.sun.star.uno.DeploymentException(
                "component context fails to supply service " +
                "com.sun.star.rendering.CanvasFactory of type " +
                "com.sun.star.lang.XMultiComponentFactory",
                context);
        }
        return interfaceSpecificInstance;
    }

    private static com.sun.star.lang.XMultiComponentFactory
        $getFactory(com.sun.star.uno.XComponentContext context)
    {
        com.sun.star.lang.XMultiComponentFactory serviceManager;
        serviceManager = context.getServiceManager();
        // A context without a service manager cannot create anything, so this fails before any
        // creation is tried.
        if (serviceManager == null) {
            throw new com.sun.star.uno.DeploymentException(
                "component context fails to supply service manager",
                context);
        }
        return serviceManager;
    }

    public static com.sun.star.lang.XMultiComponentFactory create(
        com.sun.star.uno.XComponentContext context)
    {
        Object instance;
        com.sun.star.lang.XMultiComponentFactory factory = $getFactory(
            context);
        try {
            instance = factory.createInstanceWithContext(
                "com.sun.star.rendering.CanvasFactory",
                context);
        } catch (com.sun.star.uno.Exception e) {
            // The checked UNO exception is rewrapped with its text appended, which lets create
            // declare no checked exceptions.
            throw new com.sun.star.uno.DeploymentException(
                "component context fails to supply service " +
                    "com.sun.star.rendering.CanvasFactory of type " +
                    "com.sun.star.lang.XMultiComponentFactory: " + e.toString(),
                context);
        }
        return (com.sun.star.lang.XMultiComponentFactory)
            CanvasFactory.$castInstance(instance, context);
    }
}
