/*
 * Exercises the calls the engine makes into Android while a document is open. Each call runs
 * through fromEngine from the OpenDocument fixture and is checked by the intents it starts, the
 * clipboard, dialogs or the files written. opened runs one such call and returns the next activity
 * started, or null if none. The clipboard test also puts the service into security mode by
 * replacing its settings. The transfer test gathers the engine's return codes in an array.
 */
package like.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.openoffice.android.OpenOfficeService;
import org.apache.openoffice.android.sal.SALNativeDispatcher;
import org.apache.openoffice.android.vcl.VCLNativeDispatcher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * What the engine asks of Android while a document is open: opening links and mailing the
 * document, the clipboard in both directions, and copying or unpacking files.
 */
@RunWith(AppTestRunner.class)
public class DispatchTest extends OpenDocument {

    /**
     * Reads only the next started activity, so each call is checked on its own intent, and a call
     * that starts nothing gives null.
     */
    private Intent opened(Runnable call) throws InterruptedException {
        fromEngine(call);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void linksOpenInOtherAppsAndMailSendsTheFile() throws Exception {
        File letter = new File(folder.getRoot(), "letter.odt");
        // A mailto: link with a file path goes out as a chooser wrapping a send intent whose
        // stream is the file's file: URI.
        Intent chooser = opened(() -> SALNativeDispatcher.open("mailto:", letter.getPath()));
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(Uri.fromFile(letter), mail.getParcelableExtra(Intent.EXTRA_STREAM));

        Intent web = opened(() -> SALNativeDispatcher.open("https://example.org/a", null));
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://example.org/a", web.getDataString());

        // A file: URL is viewed with a MIME type taken from its extension, .ods giving the
        // OpenDocument spreadsheet type.
        Intent sheet = opened(() -> SALNativeDispatcher.open("file:///sdcard/plan.ods", null));
        assertEquals(Intent.ACTION_VIEW, sheet.getAction());
        assertEquals("application/vnd.oasis.opendocument.spreadsheet", sheet.getType());

        // A file type no app is known for opens nothing and shows the error.
        assertNull(opened(() -> SALNativeDispatcher.open("file:///sdcard/plan.zzz", null)));
        // The error dialog is posted to the main looper, so the looper is idled before the latest
        // dialog is read; its message is compared exactly.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog error = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("unkown extension: zzz", ((TextView) error.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void clipboardGoesBothWaysOutsideSecurityMode() throws Exception {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "from Android"));
        // Android's current clip reaches the engine as a setClipboardText call.
        received("setClipboardText from Android");
        fromEngine(() -> VCLNativeDispatcher.notifyClipboardText("from the office"));
        // The engine's text reaches Android's clipboard through the main looper, so the test pumps
        // until it shows.
        OfficeSession.pumpUntil("the clipboard", () -> "from the office".equals(String.valueOf(clipboard.getText())));

        // In security mode the office's copy stays in the office, and Android's clipboard is not
        // sent when the engine starts.
        ReflectionHelpers.setField(OpenOfficeService.getInstance(), "settings", new Settings(activity, 0, true, false, false, false, false));
        fromEngine(() -> VCLNativeDispatcher.notifyClipboardText("secret"));
        // The splash-progress event marks the engine starting, the point at which Android's
        // clipboard would otherwise be sent.
        fromEngine(() -> VCLNativeDispatcher.notifyEvent("aoo.android.event.SET_SPLASH_PROGRESS", null, 40, 0L));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("from the office", clipboard.getText().toString());
        // take returns every call logged since the last take, so a setClipboardText sent at any
        // point after the check above would show here.
        assertFalse(EngineLog.take().contains("setClipboardText"));
    }

    @Test
    public void transferCopiesAFileOrUnpacksAZip() throws Exception {
        File source = folder.newFile("a.txt");
        Files.write(source.toPath(), "text".getBytes(StandardCharsets.UTF_8));
        File copy = new File(folder.getRoot(), "b.txt");
        // The lambdas passed to fromEngine cannot assign locals, so the three return codes go into
        // an array and are checked together at the end.
        int[] result = new int[3];
        fromEngine(() -> result[0] = SALNativeDispatcher.transfer(Uri.fromFile(source).toString(), Uri.fromFile(copy).toString()));
        assertEquals("text", new String(Files.readAllBytes(copy.toPath()), StandardCharsets.UTF_8));

        File zip = folder.newFile("pack.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("dir/entry.txt"));
            out.write("zipped".getBytes(StandardCharsets.UTF_8));
        }
        File target = folder.newFolder("target");
        // The vnd.sun.star.zip scheme wraps the archive's URL-encoded file: URL; transfer unpacks
        // into a folder named after the archive under the target, giving
        // target/pack.zip/dir/entry.txt.
        String packed = "vnd.sun.star.zip://" + Uri.encode(Uri.fromFile(zip).toString());
        fromEngine(() -> result[1] = SALNativeDispatcher.transfer(packed, Uri.fromFile(target).toString()));
        assertEquals("zipped", new String(Files.readAllBytes(new File(target, "pack.zip/dir/entry.txt").toPath()), StandardCharsets.UTF_8));

        // An entry that would land outside the target fails the transfer.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // Rewriting pack.zip with one ../ entry: target/pack.zip/../escaped.txt would resolve
            // to target/escaped.txt, which the last assertion checks was not written.
            out.putNextEntry(new ZipEntry("../escaped.txt"));
        }
        fromEngine(() -> result[2] = SALNativeDispatcher.transfer(packed, Uri.fromFile(target).toString()));
        // 0 for both successful transfers, -1 for the refused one.
        assertEquals(0, result[0]);
        assertEquals(0, result[1]);
        assertEquals(-1, result[2]);
        assertFalse(new File(target, "escaped.txt").exists());
    }
}
