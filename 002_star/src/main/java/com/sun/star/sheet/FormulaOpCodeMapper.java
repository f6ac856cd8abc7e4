/*
 * Obtains an XFormulaOpCodeMapper from a UNO component context. create fetches the context's
 * service manager, has it instantiate the named service with that same context, then narrows the
 * result to the mapper interface. Each failure on that path (no service manager, an exception
 * during creation, or an instance lacking the interface) becomes a DeploymentException that
 * carries the context.
 */
package com.sun.star.sheet;

import com.sun.star.lang.XMultiComponentFactory;
import com.sun.star.uno.DeploymentException;
import com.sun.star.uno.Type;
import com.sun.star.uno.TypeClass;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.uno.XComponentContext;

/**
 * creates instances of the service FormulaOpCodeMapper.
 */
public final class FormulaOpCodeMapper
{
    /**
     * Narrowing uses UnoRuntime.queryInterface, not a Java cast, so a null result means the
     * instance does not expose the interface; that case throws instead of returning null.
     */
    private static Object castInstance(java.lang.Object instance,
                                       XComponentContext context)
    {
        java.lang.Object result = UnoRuntime.queryInterface(
            new Type("com.sun.star.sheet.XFormulaOpCodeMapper",
                     TypeClass.INTERFACE),
            instance);
        if (result == null) {
            throw new DeploymentException(
                "component context fails to supply service "
                + "com.sun.star.sheet.FormulaOpCodeMapper of type "
                + "com.sun.star.sheet.XFormulaOpCodeMapper",
                context);
        }
        return result;
    }
    
    private static XMultiComponentFactory getFactory(XComponentContext context)
    {
        XMultiComponentFactory factory = context.getServiceManager();
        // Without a service manager nothing can be created, so the failure is reported here before
        // any creation is attempted.
        if (factory == null) {
            throw new DeploymentException(
                "component context fails to supply service manager", context);
        }
        return factory;
    }
    
    /**
     * instantiates the component with the given component context
     * 
     * @param context the component context with which to instantiate the
     *        component
     * @return
     *         the XFormulaOpCodeMapper interface of an instance of
     *            service FormulaOpCodeMapper.
     */
    public static XFormulaOpCodeMapper create(XComponentContext context)
    {
        XMultiComponentFactory factory = getFactory(context);
        java.lang.Object instance;
        try {
            instance = factory.createInstanceWithContext(
                "com.sun.star.sheet.FormulaOpCodeMapper", context);
        }
        catch (com.sun.star.uno.Exception cause) {
            // The UNO exception is rethrown as a DeploymentException, with the cause's text
            // appended to the message.
            throw new DeploymentException(
                "component context fails to supply service "
                + "com.sun.star.sheet.FormulaOpCodeMapper of type "
                + "com.sun.star.sheet.XFormulaOpCodeMapper: "
                + cause.toString(),
                context);
        }
        return (XFormulaOpCodeMapper) castInstance(instance, context);
    }
}
