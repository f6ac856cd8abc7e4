/*
 * Robolectric runner for the app's tests that widens which classes the sandbox class loader
 * acquires. It does this by copying the default configuration field by field into an anonymous
 * subclass.
 */
package like.android;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Runs every test of the app in one Robolectric sandbox, so that the engine stand-in library is
 * linked by one class loader only.
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    /**
     * Robolectric never acquires a "com.sun." class (a fixed list, checked before the configurable
     * one). The app's com.sun.star classes and the UNO runtime they use are acquired like the app's
     * other classes, so they see the sandbox's ExtensionApplication and Android; the JDK's own
     * com.sun packages stay out.
     */
    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        InstrumentationConfiguration.Builder b = new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
        // Every list comes unchanged from the builder copied from the default configuration; only
        // shouldAcquire is overridden.
        return new InstrumentationConfiguration(b.classNameTranslations, b.interceptedMethods, b.instrumentedPackages,
                b.instrumentedClasses, b.classesToNotAcquire, b.packagesToNotAcquire, b.classesToNotInstrument,
                b.packagesToNotInstrument, b.classesToNotInstrumentRegex) {
            @Override
            public boolean shouldAcquire(String name) {
                // The prefix test runs before the superclass's check, and the trailing dot limits
                // it to the com.sun.star packages.
                return name.startsWith("com.sun.star.") || super.shouldAcquire(name);
            }
        };
    }
}
