/*
 * Drives the Dropbox path of the file chooser from start to finish. setUp builds a local account
 * folder under a temporary root and points system properties at it, so the handler reads and
 * writes real files there. The main test starts from the home screen's Open tab and completes
 * sign-in through DropboxAuthActivity and AuthActivity. It then walks the folders with the rows
 * and tap helpers and edits the downloaded copy to check the upload. The other two tests seed the
 * preferences directly, and tearDown clears the properties so they do not reach other test
 * classes.
 */
package com.pelrefen.dropbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListFragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dropbox.client2.android.AuthActivity;
import com.pelrefen.lib.AppResources.DrawableRes;
import com.pelrefen.res.ResourceIds;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import like.android.AppTestRunner;
import like.android.CachedDocument;
import like.android.FileChooserActivity;
import like.android.OfficeBootstrap;
import like.android.OfficeSession;
import like.android.TopActivity;
import like.android.X11Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Open tab → Dropbox: sign-in, the account's folders, and the handler's errors. */
@RunWith(AppTestRunner.class)
public class DropboxTest {
    /**
     * A fresh temporary folder per test is the root that dropbox.root names, so each test sees
     * only the files setUp creates.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The account's own folder under the root; the upload check reads the edited file back from
     * here.
     */
    private File account;

    @Before
    public void setUp() throws Exception {
        // Loaders and the account task run in place; their results come through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        System.setProperty("dropbox.root", folder.getRoot().getPath());
        // This account name must match the folder created below; the sign-in test asserts it is
        // the one stored under key.users.
        System.setProperty("dropbox.account", "alice");
        account = new File(folder.getRoot(), "alice");
        // The folder name holds a space and a '#', so the path built from it must keep both; the
        // view intent's decoded path is later compared with '/Reports #1/letter.odt'.
        new File(account, "Reports #1").mkdirs();
        new File(account, "budget.ods").createNewFile();
        // The content 'v1' is what the cached copy must hold after download, before it is replaced
        // with 'v2 edited'.
        Files.write(new File(account, "Reports #1/letter.odt").toPath(), "v1".getBytes(StandardCharsets.UTF_8));
    }

    @After
    public void tearDown() {
        System.clearProperty("dropbox.root");
        System.clearProperty("dropbox.account");
    }

    /**
     * The preference file that sign-in writes: key.users holds the account list, and each account
     * name maps to its stored token, as the later tests seed it.
     */
    private static SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("dropbox", Context.MODE_PRIVATE);
    }

    /**
     * Idles the main looper first so pending loader results reach the list. It then builds each
     * row through the adapter and reports it as the name plus the resource id its icon was made
     * from, for example 'budget.ods' with DrawableRes.ods.
     */
    private static List<String> rows(Activity chooser) {
        shadowMainLooper().idle();
        ListView list = ((ListFragment) chooser.getFragmentManager().findFragmentById(ResourceIds.Id.explorer_fragment)).getListView();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            android.view.View row = list.getAdapter().getView(i, null, list);
            ImageView icon = row.findViewById(ResourceIds.Id.file_icon);
            rows.add(((TextView) row.findViewById(ResourceIds.Id.file_name)).getText() + " " + shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        return rows;
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /**
     * Clicks the row at a position in the explorer fragment's list; callers follow with rows(),
     * which idles the looper so the navigation finishes.
     */
    private static void tap(Activity chooser, int position) {
        ((ListFragment) chooser.getFragmentManager().findFragmentById(ResourceIds.Id.explorer_fragment)).getListView()
            .performItemClick(null, position, position);
    }

    @Test
    public void signsInListsAndOpensAFile() throws Exception {
        // Page 1 of the pager is the Open tab with the Dropbox button; idling lets the page attach
        // before the click.
        TopActivity top = Robolectric.buildActivity(TopActivity.class).setup().get();
        ((ViewPager) top.findViewById(ResourceIds.Id.pager)).setCurrentItem(1);
        shadowMainLooper().idle();
        // Clears activities started during setup, so the next started activity is the chooser that
        // the button launches.
        shadowOf(top).clearNextStartedActivities();
        top.findViewById(ResourceIds.Id.button_dropbox).performClick();
        ActivityController<FileChooserActivity> chooserController =
            Robolectric.buildActivity(FileChooserActivity.class, shadowOf(top).getNextStartedActivity()).setup();
        FileChooserActivity chooser = chooserController.get();

        // No account yet: the sign-in runs, and its page signs in the account the setting names.
        Intent signIn = shadowOf(chooser).getNextStartedActivityForResult().intent;
        // The chooser is paused while the auth activity runs and is resumed after it receives the
        // result, the same lifecycle a real handoff goes through.
        chooserController.pause();
        ActivityController<DropboxAuthActivity> auth = Robolectric.buildActivity(DropboxAuthActivity.class, signIn).setup();
        // Running AuthActivity and then pausing and resuming DropboxAuthActivity acts as the
        // return from the sign-in page; at that point the auth activity finishes with its result.
        Robolectric.buildActivity(AuthActivity.class, shadowOf(auth.get()).getNextStartedActivity()).setup();
        auth.pause().resume();
        shadowMainLooper().idle();
        assertTrue(auth.get().isFinishing());
        shadowOf(chooser).receiveResult(signIn, shadowOf(auth.get()).getResultCode(), shadowOf(auth.get()).getResultIntent());
        chooserController.resume();
        assertEquals("alice", preferences().getString("key.users", null));
        // After sign-in, the top level lists one folder per signed-in account.
        assertEquals(Arrays.asList("alice " + DrawableRes.ic_folder), rows(chooser));

        // Three taps: the account folder, then 'Reports #1' (listed before budget.ods), then
        // letter.odt, which starts a view intent instead of listing.
        tap(chooser, 0);
        assertEquals(Arrays.asList("Reports #1 " + DrawableRes.ic_folder, "budget.ods " + DrawableRes.ods), rows(chooser));
        tap(chooser, 0);
        assertEquals(Arrays.asList("letter.odt " + DrawableRes.odt), rows(chooser));
        tap(chooser, 0);
        Intent view = shadowOf(chooser).getNextStartedActivity();
        // The path comes back decoded, with the space and '#' intact, and the intent resolves to
        // X11Activity.
        assertEquals("/Reports #1/letter.odt", view.getData().getPath());
        assertEquals(X11Activity.class.getName(), chooser.getPackageManager().resolveActivity(view, 0).activityInfo.name);

        // The file is downloaded to the cache, opened, and written back when the office saves it.
        CachedDocument document = new CachedDocument(view, "letter.odt");
        try {
            // The downloaded copy sits under the dropbox scheme directory at account/path, the
            // same layout as the account folder.
            File copy = new File(OfficeBootstrap.getSchemeDir(document.activity, "dropbox", false), "alice/Reports #1/letter.odt");
            assertEquals("v1", read(copy));
            document.save(copy, "v2 edited");
            // The upload finishes asynchronously, so the session is pumped until the success toast
            // shows; only then is the account's file checked.
            OfficeSession.pumpUntil("the upload", () -> ShadowToast.showedToast(chooser.getString(ResourceIds.StringRes.success)));
            assertEquals("v2 edited", read(new File(account, "Reports #1/letter.odt")));
            // 9 is the byte length of 'v2 edited'.
            assertTrue(ShadowToast.showedToast(chooser.getString(ResourceIds.StringRes.synchronizing) + " 9 / 9"));
        } finally {
            // Closing in finally ends the document even when an assertion fails.
            document.close();
        }
    }

    @Test
    public void badTokenShowsTheLoadersError() {
        // Seeds an account that is already signed in, with a token the service rejects, so the
        // chooser skips sign-in and goes straight to listing the account root.
        preferences().edit().putString("key.users", "alice").putString("alice", "local:nobody").commit();
        Robolectric.buildActivity(FileChooserActivity.class,
            new Intent(Intent.ACTION_VIEW, Uri.parse("dropbox://alice/"))).setup();
        shadowMainLooper().idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The loader's failure reaches the user as an alert whose message is the status code and
        // text from the service.
        assertEquals("401 invalid access token", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void missingPathDoesNotExistForTheOverwriteCheck() throws Exception {
        // Only the token is stored, without key.users; the handler still reaches the account named
        // in the URI.
        preferences().edit().putString("alice", "local:alice").commit();
        DropboxFileHandler handler = new DropboxFileHandler(RuntimeEnvironment.getApplication());
        // exists gives true for a file present in the account folder and false, not an exception,
        // for a missing one, so saving under a new name passes the overwrite check.
        assertTrue(handler.exists(Uri.parse("dropbox://alice/budget.ods")));
        assertFalse(handler.exists(Uri.parse("dropbox://alice/new.odt")));
    }
}
