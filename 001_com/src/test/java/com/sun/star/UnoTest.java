/*
 * Tests two engine-side pieces. clipboardInMode builds an activity, puts Settings with the given
 * security mode into ExtensionApplication, and returns the Android clipboard; the clipboard tests
 * then pass text between it and AndroidClipboard in both directions. The UnoLoader tests compile a
 * one-line class with the system Java compiler and pack it in a jar whose manifest names it as the
 * main class. They check that execute runs its main with the given arguments, and that a missing
 * jar throws FileNotFoundException.
 */
package com.sun.star;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.sun.star.datatransfer.clipboard.AndroidClipboard;
import com.sun.star.datatransfer.clipboard.XClipboardEx;
import com.sun.star.lib.unoloader.UnoLoader;
import com.sun.star.uno.UnoRuntime;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import javax.tools.ToolProvider;

import like.android.AppTestRunner;
import like.android.ExtensionApplication;
import like.android.Settings;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The engine's clipboard (AndroidClipboard) and its component-jar runner (UnoLoader). */
@RunWith(AppTestRunner.class)
public class UnoTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Settings as the document session hands them to the app, with the security mode given. */
    private static ClipboardManager clipboardInMode(boolean securityMode) {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // Only the security mode varies; an AndroidClipboard built afterwards follows the mode set
        // here, as the two clipboard tests show.
        ExtensionApplication.getInstance2().setSettings(new Settings(activity, 100, securityMode, false, false, false, false));
        return (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Test
    public void clipboardBothWays() {
        ClipboardManager android = clipboardInMode(false);
        AndroidClipboard clipboard = new AndroidClipboard();
        // The engine reaches the clipboard through its UNO interface.
        assertEquals("", UnoRuntime.queryInterface(XClipboardEx.class, clipboard).getName());
        android.setPrimaryClip(ClipData.newPlainText("", "from android"));
        // System.out is swapped for a buffer while the clipboard is read and restored in finally
        // even if the assertion fails, so the check below sees everything printed during the read.
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            assertEquals("from android", clipboard.getStringContents());
        } finally {
            System.setOut(out);
        }
        // The pasted text stays out of the log.
        assertFalse(log.toString().contains("from android"));

        // Text set from the engine side becomes the Android primary clip.
        clipboard.setContents("from the office");
        assertEquals("from the office", android.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void securityModeSealsClipboard() {
        ClipboardManager android = clipboardInMode(true);
        AndroidClipboard clipboard = new AndroidClipboard();
        android.setPrimaryClip(ClipData.newPlainText("", "private"));
        // In security mode a read returns no text and a write leaves the Android clip untouched,
        // so nothing crosses in either direction.
        assertEquals("", clipboard.getStringContents());

        clipboard.setContents("from the office");
        assertEquals("private", android.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void unoLoaderRunsMainClassOfJar() throws Exception {
        File classes = tmp.newFolder();
        File source = new File(tmp.getRoot(), "UnoJob.java");
        // The class stores its first argument in a system property, which lets the test see that
        // main ran with the arguments passed to execute.
        Files.write(source.toPath(), ("public class UnoJob { public static void main(String[] args) {"
                + " System.setProperty(\"uno.job\", args[0]); } }").getBytes("UTF-8"));
        // Zero is the compiler's success status; the class file is written to its own folder and
        // packed from there.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", classes.getPath(), source.getPath()));

        Manifest manifest = new Manifest();
        manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        // The Main-Class attribute names the class to run, and the manifest version must be set or
        // the main attributes are not written.
        manifest.getMainAttributes().put(Attributes.Name.MAIN_CLASS, "UnoJob");
        File jar = new File(tmp.getRoot(), "job.jar");
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar), manifest)) {
            out.putNextEntry(new JarEntry("UnoJob.class"));
            out.write(Files.readAllBytes(new File(classes, "UnoJob.class").toPath()));
        }

        // The first URL is an empty folder and the second is the jar; the argument 'ran' comes
        // back through the property.
        UnoLoader.execute(tmp.newFolder().toURI().toURL(), jar.toURI().toURL(), new String[] {"ran"});
        assertEquals("ran", System.getProperty("uno.job"));
    }

    @Test(expected = FileNotFoundException.class)
    public void unoLoaderMissingJarThrows() throws Exception {
        // A jar URL that points at no file fails with FileNotFoundException before anything runs.
        UnoLoader.execute(tmp.getRoot().toURI().toURL(), new File(tmp.getRoot(), "none.jar").toURI().toURL(), new String[0]);
    }
}
