/*
 * Robolectric tests for the file chooser's folder browsing: one checks FileListing's entries
 * directly, and the others open FileChooserActivity on a temporary folder and watch its list
 * fragment. The helpers build and set up the activity with a file URI and find the ListView in the
 * explorer fragment. awaitCount polls the list while idling the main looper so updates posted to
 * it run.
 */
package com.a.filebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;
import android.app.ListFragment;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import com.a.filebrowser.util.FileListing;
import com.pelrefen.lib.fpicker.FileEntry;
import com.pelrefen.res.ResourceIds;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import like.android.AppTestRunner;
import like.android.FileChooserActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The folder browser's rules: listing order, storage removal and refresh on change. */
@RunWith(AppTestRunner.class)
public class OpenTabBrowserTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private Activity browse(File dir) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromFile(dir));
        // setup runs create, start and resume, so the explorer fragment and its list exist when
        // the activity is returned.
        return Robolectric.buildActivity(FileChooserActivity.class, intent).setup().get();
    }

    private static ListView list(Activity chooser) {
        return ((ListFragment) chooser.getFragmentManager().findFragmentById(ResourceIds.Id.explorer_fragment)).getListView();
    }

    @Test
    public void listingSkipsHiddenAndSortsIgnoringCase() throws Exception {
        for (String dir : new String[] {"b", "A", ".git"}) tmp.newFolder(dir);
        for (String file : new String[] {"c.txt", "B.odt", ".lock"}) tmp.newFile(file);
        List<String> names = new ArrayList<>();
        for (FileEntry e : FileListing.listEntries(tmp.getRoot().getPath())) names.add(e.getName());
        // Hidden names are dropped and ".." leads. Case is ignored, since a plain comparison would
        // put "B.odt" before "b" because 'B' sorts below 'b'.
        assertEquals(Arrays.asList("..", "A", "b", "B.odt", "c.txt"), names);
        // The root has no parent, so no ".." entry.
        assertNotEquals("..", FileListing.listEntries("/").get(0).getName());
    }

    @Test
    public void storageRemovalCancelsTheChooser() {
        Activity chooser = browse(tmp.getRoot());
        chooser.sendBroadcast(new Intent(Intent.ACTION_MEDIA_REMOVED, Uri.fromFile(tmp.getRoot())));
        // Idling the main looper delivers the broadcast to the chooser's receiver before the
        // checks.
        shadowMainLooper().idle();
        assertEquals(chooser.getString(ResourceIds.StringRes.storage_removed), ShadowToast.getTextOfLatestToast());
        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(chooser).getResultCode());
    }

    private static void awaitCount(ListView list, int count) throws InterruptedException {
        // Up to 500 polls 20 ms apart, about ten seconds, before the count is asserted anyway.
        for (int i = 0; i < 500 && list.getCount() != count; i++) {
            Thread.sleep(20);
            shadowMainLooper().idle();
        }
        assertEquals(count, list.getCount());
    }

    @Test
    public void everyChangeInTheFolderRefreshesTheList() throws Exception {
        ListView list = list(browse(tmp.getRoot()));
        // An empty folder shows only "..", so the count starts at 1 and each new file adds one.
        awaitCount(list, 1);
        tmp.newFile("one.odt");
        awaitCount(list, 2);
        tmp.newFile("two.odt");
        awaitCount(list, 3);
    }
}
