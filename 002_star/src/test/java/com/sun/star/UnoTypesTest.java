/*
 * Tests the project's UNO type classes as the Java UNO runtime sees them, then the error paths of
 * the service constructor FormulaOpCodeMapper.create. The type checks confirm that each class came
 * from a directory, not a jar, then read field and method descriptions through TypeDescription.
 * The constructor runs against java.lang.reflect.Proxy fakes: context() answers getServiceManager
 * with a chosen manager, and factory() builds a manager whose createInstanceWithContext returns or
 * throws a chosen value, so each failure is set up on its own.
 */
package com.sun.star;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.sun.star.lang.XMultiComponentFactory;
import com.sun.star.lib.uno.typedesc.TypeDescription;
import com.sun.star.report.XSection;
import com.sun.star.sheet.FormulaOpCodeMapper;
import com.sun.star.sheet.XFormulaOpCodeMapper;
import com.sun.star.ucb.InteractiveLockingLockedException;
import com.sun.star.ucb.Lock;
import com.sun.star.ucb.LockDepth;
import com.sun.star.uno.Any;
import com.sun.star.uno.DeploymentException;
import com.sun.star.uno.IMemberDescription;
import com.sun.star.uno.TypeClass;
import com.sun.star.uno.XComponentContext;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** 002_star's UNO types through the ridl runtime, then the service constructors' error paths. */
public class UnoTypesTest {
    /**
     * Error text for a service that cannot be obtained. A checked UNO exception adds ": " and its
     * text, so "boom" gives this text plus ": com.sun.star.uno.Exception: boom", while an object
     * of the wrong type gives this text alone.
     */
    private static final String SERVICE = "component context fails to supply service "
            + "com.sun.star.sheet.FormulaOpCodeMapper of type com.sun.star.sheet.XFormulaOpCodeMapper";

    @Test
    public void typesWorkThroughTheRuntime() {
        // unoil.jar holds classes of the same names: the project's copies must be the ones loaded.
        for (Class<?> c : new Class<?>[] {Lock.class, InteractiveLockingLockedException.class,
                XSection.class, FormulaOpCodeMapper.class}) {
            // The code source location is the directory or jar the class was loaded from, so a
            // path ending in .jar means a same-named class from a jar was loaded in place of the
            // project's copy.
            String from = c.getProtectionDomain().getCodeSource().getLocation().getPath();
            assertFalse(c + " from " + from, from.endsWith(".jar"));
        }

        // Struct: defaults, then inherited members first, each in its UNOTYPEINFO order.
        Lock lock = new Lock();
        assertSame(Any.VOID, lock.Owner);
        assertSame(LockDepth.ZERO, lock.Depth);
        assertEquals(0, lock.LockTokens.length);
        TypeDescription td = TypeDescription.getTypeDescription(Lock.class);
        assertSame(TypeClass.STRUCT, td.getTypeClass());
        // Comparing the list's toString checks count and order at once, so an added, dropped or
        // reordered member fails here.
        assertEquals("[Scope, Type, Depth, Owner, Timeout, LockTokens]", names(td.getFieldDescriptions()).toString());

        // Exception: the project's copy has no ExtendedInfo / Owner members (unoil's has).
        InteractiveLockingLockedException e = new InteractiveLockingLockedException();
        assertEquals("", e.Url);
        assertFalse(e.SelfOwned);
        td = TypeDescription.getTypeDescription(InteractiveLockingLockedException.class);
        assertSame(TypeClass.EXCEPTION, td.getTypeClass());
        assertEquals("com.sun.star.ucb.InteractiveLockingException", td.getSuperType().getTypeName());
        assertEquals("[Context, Classification, Url, SelfOwned]", names(td.getFieldDescriptions()).toString());

        // Interface: 11 read-write attributes get getter and setter, the 2 READONLY ones only a getter;
        // UNSIGNED marks the getter of Height.
        td = TypeDescription.getTypeDescription(XSection.class);
        assertSame(TypeClass.INTERFACE, td.getTypeClass());
        List<String> methods = names(td.getMethodDescriptions());
        // The first and last three names show the mapping: each read-write attribute gives a
        // getter directly followed by its setter, in declaration order, and each read-only one
        // gives a getter alone.
        assertEquals(26, methods.size());
        assertEquals("[getVisible, setVisible, getName]", methods.subList(0, 3).toString());
        assertEquals("[setRepeatSection, getGroup, getReportDefinition]", methods.subList(23, 26).toString());
        assertTrue(td.getMethodDescription("getHeight").isUnsigned());
        assertFalse(td.getMethodDescription("getName").isUnsigned());

        // Service constructor: the factory's object is returned as the service.
        XFormulaOpCodeMapper mapper = proxy(XFormulaOpCodeMapper.class, (p, m, a) -> null);
        // assertSame shows that create returns the factory's object itself, not a wrapper or copy.
        assertSame(mapper, FormulaOpCodeMapper.create(context(factory(mapper))));
    }

    @Test
    public void serviceConstructorFailsWithDeploymentException() {
        XComponentContext noManager = context(null);
        DeploymentException d = assertThrows(DeploymentException.class, () -> FormulaOpCodeMapper.create(noManager));
        assertEquals("component context fails to supply service manager", d.getMessage());
        // Each failure case also checks that the DeploymentException's Context is the context that
        // was passed in.
        assertSame(noManager, d.Context);

        // The proxy can throw this checked exception unchanged only because
        // createInstanceWithContext declares it; an undeclared checked exception would reach the
        // caller wrapped in UndeclaredThrowableException.
        XComponentContext failing = context(factory(new com.sun.star.uno.Exception("boom")));
        d = assertThrows(DeploymentException.class, () -> FormulaOpCodeMapper.create(failing));
        assertEquals(SERVICE + ": com.sun.star.uno.Exception: boom", d.getMessage());
        assertSame(failing, d.Context);

        // A plain Object does not implement XFormulaOpCodeMapper, so there is no cause text to
        // append.
        XComponentContext wrongType = context(factory(new Object()));
        d = assertThrows(DeploymentException.class, () -> FormulaOpCodeMapper.create(wrongType));
        assertEquals(SERVICE, d.getMessage());
        assertSame(wrongType, d.Context);

        // Only checked UNO exceptions are wrapped; a runtime exception passes through unchanged.
        IllegalStateException crash = new IllegalStateException("crash");
        // IllegalStateException is unchecked, so the proxy throws it as is, and assertSame shows
        // that the same object leaves create.
        assertSame(crash, assertThrows(IllegalStateException.class,
                () -> FormulaOpCodeMapper.create(context(factory(crash)))));
    }

    private static List<String> names(IMemberDescription[] members) {
        List<String> names = new ArrayList<>();
        for (IMemberDescription m : members) names.add(m.getName());
        return names;
    }

    /** A service manager whose createInstanceWithContext returns the result, or throws it if it is a Throwable. */
    private static XMultiComponentFactory factory(Object result) {
        // A Throwable is thrown from every call on the manager, not only
        // createInstanceWithContext. Other methods answer null, which suits only object return
        // types, since a proxy that returns null for a primitive return type throws
        // NullPointerException.
        return proxy(XMultiComponentFactory.class, (p, m, a) -> {
            if (result instanceof Throwable) throw (Throwable) result;
            return m.getName().equals("createInstanceWithContext") ? result : null;
        });
    }

    private static XComponentContext context(XMultiComponentFactory manager) {
        // Every method but getServiceManager answers null, with the same limit on primitive return
        // types.
        return proxy(XComponentContext.class, (p, m, a) -> m.getName().equals("getServiceManager") ? manager : null);
    }

    private static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler));
    }
}
