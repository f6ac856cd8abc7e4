/*
 * Tests the Add-ons tab and ExtensionProvider together. openAddOns shows the home screen's third
 * page and finds the list of ExtensionListFragment, and row reads the text views of one row. One
 * test checks the list and the store link a row opens. Another records an install through the
 * provider's content URI, watches for the broadcast and the row change, then streams a zip through
 * openFile and checks where its entries land. The last runs update, query and delete against the
 * same URI.
 */
package com.pelrefen.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.pelrefen.res.ResourceIds;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import like.android.AppTestRunner;
import like.android.TopActivity;
import like.android.fragment.ExtensionListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class ExtensionProviderTest {

    /**
     * The install table's content URI; insert, update, query, delete and openFileDescriptor all go
     * through this one path.
     */
    private static final Uri URI = Uri.parse("content://com.pelrefen.app.extension/install");
    /**
     * Package name of the Font Pack add-on, which is row 1 of the list.
     */
    private static final String FONTS = "com.andropenoffice.extensions.fonts";

    private TopActivity top;

    /** The home screen's Add-ons tab. */
    private ListView openAddOns() {
        // Kept in a field so the store-link test can read the activity that the row click starts.
        top = Robolectric.setupActivity(TopActivity.class);
        ((ViewPager) top.findViewById(ResourceIds.Id.pager)).setCurrentItem(2);
        // Idling lets the pager attach the fragment and fill its list before the list is searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : top.getFragmentManager().getFragments()) {
            if (f instanceof ExtensionListFragment) {
                return (ListView) f.getView().findViewById(ResourceIds.Id.list);
            }
        }
        throw new AssertionError("no Add-ons tab");
    }

    private static String row(ListView list, int i, int id) {
        // Uses getChildAt, so only rows that are already laid out can be read.
        return ((TextView) list.getChildAt(i).findViewById(id)).getText().toString();
    }

    @Test
    public void addOnsListAndStoreLink() {
        ListView list = openAddOns();
        // Four rows in all; row 1 is the Font Pack, shown as not installed on a fresh package
        // manager.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("Font Pack", row(list, 1, ResourceIds.Id.list_text1));
        assertEquals("Not Installed", row(list, 1, ResourceIds.Id.list_text2));

        list.performItemClick(list.getChildAt(1), 1, 1);
        // A row click opens the store page: the package name goes in the id parameter, and
        // getQueryParameter returns the referrer decoded.
        Uri store = shadowOf(top).getNextStartedActivity().getData();
        assertEquals(FONTS, store.getQueryParameter("id"));
        assertEquals("utm_source=AndrOpen%20Office&utm_medium=AddOnsFragment&utm_campaign=Button",
                store.getQueryParameter("referrer"));
    }

    @Test
    public void installThroughTheProvider() throws Exception {
        ListView list = openAddOns();
        PackageInfo pack = new PackageInfo();
        pack.packageName = FONTS;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pack);
        // Having the package on the device is not enough; the row stays 'Not Installed' until the
        // provider records the install.
        assertEquals("Not Installed", row(list, 1, ResourceIds.Id.list_text2));

        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put("package", FONTS);
        values.put("version", 1);
        // Inserting the package and version records the install; after idling, the last broadcast
        // carries the install action and the row reads 'Installed'.
        resolver.insert(URI, values);
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("aoo.android.ACTION_EXTENSION_INSTALLED", sent.get(sent.size() - 1).getAction());
        assertEquals("Installed", row(list, 1, ResourceIds.Id.list_text2));

        // The zip goes through openFile's pipe. Robolectric's pipe is a plain file, so the provider's
        // extraction waits behind a gate on its executor until the zip is all written.
        ExtensionProvider provider = (ExtensionProvider) resolver.acquireContentProviderClient(URI).getLocalContentProvider();
        // The provider's private executor is read by reflection so that a task can be queued ahead
        // of the extraction.
        Field field = ExtensionProvider.class.getDeclaredField("executor");
        field.setAccessible(true);
        ExecutorService executor = (ExecutorService) field.get(provider);
        final CountDownLatch gate = new CountDownLatch(1);
        // This task holds the executor until the gate opens, so the extraction queued by
        // openFileDescriptor starts only after the zip is fully written and closed.
        executor.execute(new Runnable() {
            public void run() {
                try { gate.await(); } catch (InterruptedException e) { }
            }
        });
        OutputStream out = new ParcelFileDescriptor.AutoCloseOutputStream(resolver.openFileDescriptor(URI, "w"));
        ZipOutputStream zip = new ZipOutputStream(out);
        // An entry whose name climbs out of the target directory; the last assertion checks that
        // nothing was written beside the files directory.
        zip.putNextEntry(new ZipEntry("../escape.txt"));
        zip.write("out".getBytes());
        zip.putNextEntry(new ZipEntry("4/share/fonts/readme.txt"));
        zip.write("fonts".getBytes());
        zip.close();
        gate.countDown();
        // An empty task queued after the gate opens finishes only after the extraction ahead of
        // it, so waiting on it, for up to ten seconds, waits for the extraction.
        executor.submit(new Runnable() { public void run() { } }).get(10, TimeUnit.SECONDS);

        File root = RuntimeEnvironment.getApplication().getFilesDir();
        // The ordinary entry lands under the app's files directory at its relative path.
        assertEquals("fonts", new Scanner(new File(root, "4/share/fonts/readme.txt")).next());
        assertFalse(new File(root.getParentFile(), "escape.txt").exists());
    }

    @Test
    public void queryUpdateDeleteActOnTheInstallTable() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put("package", FONTS);
        values.put("version", 1);
        resolver.insert(URI, values);

        values.put("version", 2);
        // update and delete return the number of rows they touched, 1 for the single inserted
        // package; the query with a version projection reads back 2.
        assertEquals(1, resolver.update(URI, values, "package=?", new String[] {FONTS}));
        Cursor c = resolver.query(URI, new String[] {"version"}, "package=?", new String[] {FONTS}, null);
        c.moveToFirst();
        assertEquals(2, c.getInt(0));
        c.close();
        assertEquals(1, resolver.delete(URI, "package=?", new String[] {FONTS}));
        // After the delete, a query with no selection returns no rows.
        c = resolver.query(URI, null, null, null, null);
        assertEquals(0, c.getCount());
        c.close();
    }
}
