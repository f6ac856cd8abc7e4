/*
 * A URL class loader that can run a jar's entry point: execute reads the Main-Class attribute from
 * the jar's manifest, adds the jar to its own search path and then invokes that class's static
 * main. The static setters record one shared loader and two directories for the process.
 */
package com.sun.star.lib.unoloader;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.jar.JarInputStream;

public final class UnoClassLoader extends URLClassLoader {

    private static ClassLoader classLoader;
    private static File tempDir;
    private static File libDir;

    public UnoClassLoader(URL base, URL[] classPath, ClassLoader parent) {
        // A null class path searches base alone; otherwise base is not searched.
        super(classPath == null ? new URL[] { base } : classPath, parent);
    }

    public static void setClassLoader(ClassLoader loader) {
        classLoader = loader;
    }

    public static void setTempDir(File dir) {
        tempDir = dir;
    }

    public static void setLibDir(File dir) {
        libDir = dir;
    }

    /**
     * Runs the main class named by the Main-Class entry of the jar at jarUrl, with the jar added to
     * this loader's class path. A missing jar throws FileNotFoundException.
     */
    public void execute(URL jarUrl, String[] arguments)
            throws IOException, ClassNotFoundException, NoSuchMethodException, InvocationTargetException {
        String mainClass;
        try (JarInputStream jar = new JarInputStream(jarUrl.openStream())) {
            mainClass = jar.getManifest().getMainAttributes().getValue("Main-Class");
        }
        addURL(jarUrl);
        try {
            // The cast to Object passes the array as main's single argument rather than spreading
            // it as varargs.
            loadClass(mainClass).getMethod("main", String[].class).invoke(null, (Object) arguments);
        } catch (IllegalAccessException e) {
            throw new NoSuchMethodException(e.getMessage());
        }
    }
}
