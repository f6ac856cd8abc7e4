/*
 * Obtains an XCanvas by creating the service com.sun.star.rendering.Canvas through the service
 * manager of the given context. create first gets that manager from $getFactory, then asks it to
 * build the service with the same context, then narrows the result to XCanvas with $castInstance.
 * Each failure along the way becomes an unchecked DeploymentException that carries the context: a
 * missing service manager, a UNO exception during creation, or an object that does not offer
 * XCanvas. The class holds no state, so the only required order is that fixed sequence inside
 * create.
 */
package com.sun.star.rendering;

/**
 * Service constructor for com.sun.star.rendering.Canvas, supplying an XCanvas.
 *
 * @see com.sun.star.uno.XComponentContext
 * @see com.sun.star.lang.XMultiComponentFactory
 */
public final class Canvas
{

    private static Object $castInstance(Object instance,
        com.sun.star.uno.XComponentContext context)
    {
        Object interfaceSpecificInstance;
        interfaceSpecificInstance = com.sun.star.uno.UnoRuntime.queryInterface(
            new com.sun.star.uno.Type("com.sun.star.rendering.XCanvas",
                com.sun.star.uno.TypeClass.INTERFACE),
                    instance);
        // A null here means the created object does not offer XCanvas, so it is reported as a
        // deployment failure instead of being returned.
        if (interfaceSpecificInstance == null)
        {
            throw new com.sun.star.uno.DeploymentException(
                "component context fails to supply service " +
                "com.sun.star.rendering.Canvas of type " +
                "com.sun.star.rendering.XCanvas",
                context);
        }
        return interfaceSpecificInstance;
    }

    private static com.sun.star.lang.XMultiComponentFactory
        $getFactory(com.sun.star.uno.XComponentContext context)
    {
        com.sun.star.lang.XMultiComponentFactory serviceManager;
        serviceManager = context.getServiceManager();
        if (serviceManager == null) {
            throw new com.sun.star.uno.DeploymentException(
                "component context fails to supply service manager",
                context);
        }
        return serviceManager;
    }

    public static XCanvas create(com.sun.star.uno.XComponentContext context)
    {
        Object instance;
        com.sun.star.lang.XMultiComponentFactory factory = $getFactory(
            context);
        try {
            instance = factory.createInstanceWithContext(
                "com.sun.star.rendering.Canvas",
                context);
        } catch (com.sun.star.uno.Exception e) {
            // The checked UNO exception is rewrapped with its text appended to the message, so
            // create declares no checked exceptions.
            throw new com.sun.star.uno.DeploymentException(
                "component context fails to supply service " +
                    "com.sun.star.rendering.Canvas of type " +
                    "com.sun.star.rendering.XCanvas: " + e.toString(),
                context);
        }
        return (XCanvas) Canvas.$castInstance(instance, context);
    }
}
