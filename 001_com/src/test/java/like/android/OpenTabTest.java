/*
 * Drives the home screen's Open tab through its three routes to a document: the folder browser,
 * the recent list and the storage access picker. Each route is checked by asserting the intent it
 * finally starts: its data URI, MIME type, the launched-by extra and which activity it reaches.
 * Setup runs async tasks in place and clears activities started during startup, so click() returns
 * only what the click launched. rows() flattens a list to "name iconResId" strings, so a single
 * equality checks both order and icons.
 */
package like.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;
import android.app.ListFragment;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelrefen.lib.AppResources.DrawableRes;
import com.pelrefen.res.ResourceIds;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The Open tab of the home screen: folder browser, recent documents and the system picker. */
@RunWith(AppTestRunner.class)
public class OpenTabTest {
    /**
     * MIME type expected on every intent that opens an .odt here.
     */
    private static final String ODT = "application/vnd.oasis.opendocument.text";
    private TopActivity top;

    @Before
    public void openTab() {
        // Loaders and the recent-list task run in place; their results come through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The tab at pager index 1 holds the buttons these tests click.
        top = Robolectric.buildActivity(TopActivity.class).setup().get();
        ((ViewPager) top.findViewById(ResourceIds.Id.pager)).setCurrentItem(1);
        // Runs the results that the loaders posted to the main looper before any button is used.
        shadowMainLooper().idle();
        shadowOf(top).clearNextStartedActivities();
    }

    private Intent click(int button) {
        top.findViewById(button).performClick();
        // Null when the click started nothing.
        return shadowOf(top).getNextStartedActivity();
    }

    private static ListView shownList(Activity chooser) {
        // Idles first so a list reloaded after an item click already shows its new entries.
        shadowMainLooper().idle();
        return ((ListFragment) chooser.getFragmentManager().findFragmentById(ResourceIds.Id.explorer_fragment)).getListView();
    }

    private static List<String> rows(ListView list, int textId, int iconId) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            android.view.View row = list.getAdapter().getView(i, null, list);
            ImageView icon = row.findViewById(iconId);
            // For a folder row this gives "name " followed by the folder drawable's resource id,
            // so one string checks text and icon together.
            rows.add(((TextView) row.findViewById(textId)).getText() + " " + shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        return rows;
    }

    @Test
    public void folderListsEntersAndOpensDocuments() throws Exception {
        File tree = new File(FileChooserActivity.externalStorageDir, "opentab");
        new File(tree, "empty").mkdirs();
        new File(tree, "Pictures").mkdirs();
        new File(tree, "report.odt").createNewFile();
        new File(tree, "Sheet.ods").createNewFile();

        Activity chooser = Robolectric.buildActivity(FileChooserActivity.class, click(ResourceIds.Id.button_folder)).setup().get();
        ListView list = shownList(chooser);
        int folder = DrawableRes.ic_folder;
        // Enters the test's own folder; indexOf returns -1 if no such folder row exists, so the
        // click then misses.
        list.performItemClick(null, rows(list, ResourceIds.Id.file_name, ResourceIds.Id.file_icon).indexOf("opentab " + folder), 0);
        list = shownList(chooser);
        // Expected order: ".." first, then folders, then files, with names ordered regardless of
        // case ("empty" before "Pictures", "report.odt" before "Sheet.ods").
        assertEquals(Arrays.asList(".. " + folder, "empty " + folder, "Pictures " + folder,
                "report.odt " + DrawableRes.odt, "Sheet.ods " + DrawableRes.ods),
            rows(list, ResourceIds.Id.file_name, ResourceIds.Id.file_icon));

        // Position 3 in that list is report.odt.
        list.performItemClick(null, 3, 3);
        Intent view = shadowOf(chooser).getNextStartedActivity();
        assertEquals(Uri.fromFile(new File(tree, "report.odt")), view.getData());
        assertEquals(ODT, view.getType());
        assertEquals(FileChooserActivity.class.getName(), view.getStringExtra("key.launched.by"));
        // The resolved handler shows that the manifest routes this intent to X11Activity.
        assertEquals(X11Activity.class.getName(), chooser.getPackageManager().resolveActivity(view, 0).activityInfo.name);

        // Position 1 is "empty"; inside it the list holds a single row, presumably "..", and its
        // empty view shows the empty-directory text.
        list.performItemClick(null, 1, 1);
        list = shownList(chooser);
        assertEquals(1, list.getCount());
        assertEquals(chooser.getString(ResourceIds.StringRes.empty_directory), ((TextView) list.getEmptyView()).getText().toString());
    }

    @Test
    public void recentListsPickListAndOpensEntry() throws Exception {
        File docs = new File(FileChooserActivity.externalStorageDir, "recent");
        docs.mkdirs();
        File sheet = new File(docs, "b.ods");
        File report = new File(docs, "My Report.odt");
        sheet.createNewFile();
        report.createNewFile();
        // The open order is report, sheet, report.
        for (File opened : new File[] {report, sheet, report}) {
            // The last, opened again, moves to the top once.
            new CachedDocument(new Intent(Intent.ACTION_VIEW, Uri.fromFile(opened)), opened.getName()).close();
        }

        Activity recent = Robolectric.buildActivity(RecentFileActivity.class, click(ResourceIds.Id.button_recent)).setup().get();
        shadowMainLooper().idle();
        ListView list = recent.findViewById(ResourceIds.Id.list);
        // Most recent first, and the report opened twice appears only once.
        assertEquals(Arrays.asList("My Report.odt " + DrawableRes.odt, "b.ods " + DrawableRes.ods),
            rows(list, ResourceIds.Id.list_text1, ResourceIds.Id.list_icon));

        list.performItemClick(null, 0, 0);
        Intent open = shadowOf(recent).getNextStartedActivity();
        assertEquals(X11Activity.class.getName(), open.getComponent().getClassName());
        assertEquals(Uri.fromFile(report), open.getData());
        assertEquals(ODT, open.getType());
        assertEquals(RecentFileActivity.class.getName(), open.getStringExtra("key.launched.by"));
    }

    @Test
    public void systemPickerResultOpensDocument() {
        top.findViewById(ResourceIds.Id.button_storage_access).performClick();
        Intent pick = shadowOf(top).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());

        // The content URI passes through unchanged to the viewer; no type is asserted for it.
        Uri doc = Uri.parse("content://com.example.docs/document/7");
        shadowOf(top).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(doc));
        Intent open = shadowOf(top).getNextStartedActivity();
        assertEquals(X11Activity.class.getName(), open.getComponent().getClassName());
        assertEquals(doc, open.getData());
        assertEquals(TopActivity.class.getName(), open.getStringExtra("key.launched.by"));
    }
}
