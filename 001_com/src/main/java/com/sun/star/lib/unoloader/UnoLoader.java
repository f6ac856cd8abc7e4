/*
 * Runs a UNO program from a given class path. It builds an UnoClassLoader whose parent is this
 * class's own loader, then hands that loader the UNO URL and the arguments to execute. The loader
 * is created inside a privileged block, so permission checks stop at this code instead of reaching
 * its callers.
 */
package com.sun.star.lib.unoloader;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;

public final class UnoLoader {

    private UnoLoader() {}

    public static void execute(final URL classPathUrl, URL unoUrl, String[] arguments)
            throws IOException, ClassNotFoundException, NoSuchMethodException, InvocationTargetException {
        UnoClassLoader comp;
        try {
            comp = AccessController.doPrivileged(new PrivilegedExceptionAction<UnoClassLoader>() {
                @Override
                public UnoClassLoader run() throws MalformedURLException {
                    return new UnoClassLoader(classPathUrl, null, UnoLoader.class.getClassLoader());
                }
            });
        } catch (PrivilegedActionException e) {
            // The cast holds because run() declares MalformedURLException as its only checked
            // exception, which also lets it pass as the declared IOException.
            throw (MalformedURLException) e.getException();
        }
        comp.execute(unoUrl, arguments);
    }
}
