/*
 * Checks the round trip of a document opened through another app's content provider. A provider
 * registered under a fake installed package serves one file, and the app copies it into its
 * content cache. Edits to that copy are written back through the provider once the cache manager
 * sees the copy closed after a write. The tests cover the full activity path including the
 * recent-documents list, a write-back the provider refuses, and a copy added again after the cache
 * was cleared. Every test starts from installOtherApp's state: the provider file holds its first
 * version and is writable.
 */
package like.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.widget.ListView;
import android.widget.TextView;

import com.pelrefen.res.ResourceIds;
import com.pelrefen.storage.ContentUriHandler;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** A content: document from another app: copied to the cache, opened, and written back. */
@RunWith(AppTestRunner.class)
public class ContentTest {
    /**
     * The authority must match the provider registered in installOtherApp, and the path document/7
     * reappears in the cache path of copy.
     */
    private static final Uri DOC = Uri.parse("content://com.example.docs/document/7");
    private static final String ODS = "application/vnd.oasis.opendocument.spreadsheet";

    /** The other app's provider: one document, which it truncates only when asked ("t"). */
    public static class DocsProvider extends ContentProvider {
        /**
         * Static so tests can change them without a reference to the provider instance;
         * installOtherApp resets both before every test.
         */
        static File document;
        static boolean writable;

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Any mode other than plain "r" counts as a write, so "w", "wt" and "rw" all fail
            // while writable is false, which refusedWriteBackShowsFailed relies on.
            if (!mode.equals("r") && !writable) {
                throw new FileNotFoundException("read-only document");
            }
            // A write without "t" does not truncate: writing "second" over "the long first
            // version" would leave the old tail behind, so the exact "second" asserted later holds
            // only if the write-back asks for "t".
            return ParcelFileDescriptor.open(document, mode.equals("r") ? ParcelFileDescriptor.MODE_READ_ONLY
                : ParcelFileDescriptor.MODE_WRITE_ONLY | (mode.contains("t") ? ParcelFileDescriptor.MODE_TRUNCATE : 0));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Returns only the display name, whatever the projection asks for; Budget.ods becomes
            // both the window title and the copy's file name.
            MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[] {"Budget.ods"});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return ODS;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File cacheDir;
    private File copy;

    @Before
    public void installOtherApp() throws Exception {
        ProviderInfo provider = new ProviderInfo();
        provider.authority = DOC.getAuthority();
        provider.packageName = "com.example.docs";
        provider.name = DocsProvider.class.getName();
        PackageInfo app = new PackageInfo();
        app.packageName = provider.packageName;
        app.applicationInfo = provider.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = provider.packageName;
        app.applicationInfo.nonLocalizedLabel = "Docs App";
        app.providers = new ProviderInfo[] {provider};
        // Installing the package gives the provider its app label, which shows in the recent
        // list's second line as "Docs App".
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        // Creating the provider with this ProviderInfo registers it for its authority, so resolver
        // calls on DOC reach DocsProvider.
        Robolectric.buildContentProvider(DocsProvider.class).create(provider);
        DocsProvider.document = folder.newFile("budget.ods");
        DocsProvider.writable = true;
        // The first version is longer than anything written later, so a write-back that failed to
        // truncate would show in the assertions.
        Files.write(DocsProvider.document.toPath(), "the long first version".getBytes(StandardCharsets.UTF_8));
        // The folder for content: copies; below it the copy's path repeats com.example.docs twice,
        // then the URI path document/7, then the display name.
        cacheDir = OfficeBootstrap.getSchemeDir(RuntimeEnvironment.getApplication(), "content", false);
        copy = new File(cacheDir, "com.example.docs/com.example.docs/document/7/Budget.ods");
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void opensCopyWritesBackAndListsAsRecent() throws Exception {
        CachedDocument document = new CachedDocument(new Intent(Intent.ACTION_VIEW).setDataAndType(DOC, ODS), "Budget.ods");
        try {
            // The constructor has already copied the document into the cache, so the copy holds
            // the provider's content before any edit.
            assertEquals("the long first version", read(copy));
            document.save(copy, "second");
            // The write-back finishes after save returns, so the test waits for the success toast
            // before reading the provider's file.
            OfficeSession.pumpUntil("the write-back", () -> ShadowToast.showedToast(document.activity.getString(ResourceIds.StringRes.success)));
            assertEquals("second", read(DocsProvider.document));
            assertTrue(ShadowToast.showedToast(document.activity.getString(ResourceIds.StringRes.synchronizing)));
        } finally {
            document.close();
        }

        // The office records the copy among its recent documents (the engine stand-in keeps no history).
        File registry = new File(OfficeBootstrap.getBaseDir(RuntimeEnvironment.getApplication(), false), "user/registrymodifications.xcu");
        registry.getParentFile().mkdirs();
        try (FileWriter out = new FileWriter(registry)) {
            out.write("<oor:items><item oor:path=\"/org.openoffice.Office.Histories/Histories/org.openoffice.Office.Histories:"
                + "HistoryInfo['PickList']/OrderList\"><node oor:name=\"0\"><prop oor:name=\"HistoryItemRef\"><value>file://"
                + copy.getPath() + "</value></prop></node></item></oor:items>");
        }
        // Runs async tasks inline, so the list is loaded once the main looper has idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Activity recent = Robolectric.buildActivity(RecentFileActivity.class).setup().get();
        shadowMainLooper().idle();
        ListView list = recent.findViewById(ResourceIds.Id.list);
        android.view.View row = list.getAdapter().getView(0, null, list);
        // The row's first line is the display name; its second line maps the cached path back to
        // the app label and the content URI with the name appended.
        assertEquals("Budget.ods", ((TextView) row.findViewById(ResourceIds.Id.list_text1)).getText().toString());
        assertTrue(((TextView) row.findViewById(ResourceIds.Id.list_text2)).getText().toString()
            .endsWith(" > Docs App > content://com.example.docs/document/7/Budget.ods"));
        // Opening a content: copy again from the recent list starts the next activity with
        // read_only set to true.
        list.performItemClick(null, 0, 0);
        assertTrue(shadowOf(recent).getNextStartedActivity().getBooleanExtra("read_only", false));
    }

    @Test
    public void refusedWriteBackShowsFailed() throws Exception {
        OfficeBootstrap.loadXServerLibraries();
        ContentUriHandler handler = new ContentUriHandler(RuntimeEnvironment.getApplication());
        // Copies without the activity; the returned path equals the one the activity would use,
        // and the later steps reuse it.
        assertEquals(copy, handler.downloadLocalCopy(DOC, cacheDir, null));
        CacheManager cache = new CacheManager(RuntimeEnvironment.getApplication(), Runnable::run);
        cache.addFile(DOC, copy, handler);
        // From here on the provider refuses writes, so the write-back's open for writing throws
        // FileNotFoundException.
        DocsProvider.writable = false;
        Files.write(copy.toPath(), "edit".getBytes(StandardCharsets.UTF_8));
        // Makes the copy's modification time later than when addFile ran, even if the write landed
        // in the same clock tick.
        copy.setLastModified(copy.lastModified() + 2000);
        CachedDocument.closedAfterWrite(cache);
        // The failure toast arrives through the main looper, and the provider's file keeps its
        // first version.
        shadowMainLooper().idle();
        assertEquals(RuntimeEnvironment.getApplication().getString(ResourceIds.StringRes.failed), ShadowToast.getTextOfLatestToast());
        assertEquals("the long first version", read(DocsProvider.document));
    }

    @Test
    public void documentCopiedAgainAfterClearIsWrittenBack() throws Exception {
        OfficeBootstrap.loadXServerLibraries();
        ContentUriHandler handler = new ContentUriHandler(RuntimeEnvironment.getApplication());
        CacheManager cache = new CacheManager(RuntimeEnvironment.getApplication(), Runnable::run);
        cache.addFile(DOC, handler.downloadLocalCopy(DOC, cacheDir, null), handler);
        // After clearCache the document is copied into a fresh folder and added again; an edit to
        // this second copy must still reach the provider, as the last assertion checks.
        cache.clearCache();
        File again = handler.downloadLocalCopy(DOC, folder.newFolder(), null);
        cache.addFile(DOC, again, handler);
        Files.write(again.toPath(), "edit".getBytes(StandardCharsets.UTF_8));
        again.setLastModified(again.lastModified() + 2000);
        CachedDocument.closedAfterWrite(cache);
        assertEquals("edit", read(DocsProvider.document));
    }
}
