/*
 * Runs the office's file picker across two threads. A single-thread executor plays the engine: it
 * builds SalAndroidFilePicker through its UNO interfaces and blocks in execute, while the test
 * thread pumps the X11Activity session until the picker fragment shows. browse opens the folder
 * chooser that the session requests, tap picks entries by name, and resultToSession hands the
 * chooser's result back. The engine's Future then yields the answer, 1 for a choice and 0 for a
 * cancel. Each test starts from a blank document made in openDocument and shuts the engine and
 * session down afterwards.
 */
package com.sun.star;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ListFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.Spinner;

import com.pelrefen.lib.fpicker.FileEntry;
import com.pelrefen.res.ResourceIds;
import com.sun.star.ui.dialogs.SalAndroidFilePicker;
import com.sun.star.ui.dialogs.XFilePickerControlAccess;
import com.sun.star.ui.dialogs.XFilterManager;
import com.sun.star.uno.UnoRuntime;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import like.android.AppTestRunner;
import like.android.FileChooserActivity;
import like.android.OfficeSession;
import like.android.X11Activity;
import like.android.fragment.FilePickerFragment;
import like.android.fragment.XServerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The office's Open and Save As dialogs: the engine's thread runs SalAndroidFilePicker, the
 * document session shows the picker, and the answer goes back to the engine.
 */
@RunWith(AppTestRunner.class)
public class UnoFileDialogTest {
    /**
     * A single thread, so execute can block it while the test thread drives the interface;
     * shutdownNow in tearDown interrupts it if a test leaves it blocked.
     */
    private final ExecutorService engine = Executors.newSingleThreadExecutor();
    /**
     * A folder under the chooser's external storage root, which browse enters by name.
     */
    private final File dir = new File(FileChooserActivity.externalStorageDir, "unodialog");
    private ActivityController<X11Activity> controller;
    private X11Activity activity;
    /**
     * Written on the engine thread and read by the tests after the Future completes, and that
     * completion makes the write visible to them.
     */
    private SalAndroidFilePicker dialog;
    /**
     * The intent the session started for a result; it goes back with the chooser's result so the
     * session can match the two.
     */
    private Intent request;

    @Before
    public void openDocument() throws Exception {
        // Async tasks run inline, so chooser listings arrive on the main looper that tap idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        OfficeSession.prepare();
        dir.mkdirs();
        controller = Robolectric.buildActivity(X11Activity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("private:factory/swriter"))).setup();
        activity = controller.get();
        // Waits until the frame holds XServerFragment before any dialog is run.
        OfficeSession.pumpUntil("the document", () -> shown() instanceof XServerFragment);
    }

    @After
    public void tearDown() throws Exception {
        engine.shutdownNow();
        OfficeSession.end();
        controller.destroy();
    }

    private Fragment shown() {
        return activity.getFragmentManager().findFragmentById(ResourceIds.Id.frame);
    }

    /** The engine's thread sets up its dialog as for Open or Save As and runs it; the picker shows. */
    private Future<Short> engineRunsDialog(final boolean save) throws Exception {
        Future<Short> answer = engine.submit(() -> {
            dialog = new SalAndroidFilePicker();
            // The engine reaches the UNO part of the dialog through its interfaces.
            XFilePickerControlAccess picker = UnoRuntime.queryInterface(XFilePickerControlAccess.class, dialog);
            XFilterManager filters = UnoRuntime.queryInterface(XFilterManager.class, dialog);
            picker.setTitle(save ? "Save As" : "Open");
            filters.appendFilter("ODF Text Document", "*.odt");
            filters.appendFilter("PDF - Portable Document Format", "*.pdf");
            filters.setCurrentFilter("ODF Text Document");
            picker.setDefaultName("report.odt");
            // The display directory is given as a file URI of the test folder.
            picker.setDisplayDirectory(Uri.fromFile(dir).toString());
            dialog.setSavingMode(save);
            // Control 100 starts checked; the save test reads it back to confirm the picker keeps
            // a custom value it was not asked to change.
            dialog.addCustomControl((short) 100, "Automatic file name extension");
            dialog.setValue((short) 100, (short) 0, true);
            dialog.addCustomControl((short) 101, "Save with password");
            dialog.addCustomControl((short) 102, "Edit filter settings");
            // execute blocks the engine thread until the picker is answered, so this call returns
            // only after the test delivers a result or cancels.
            return picker.execute();
        });
        // The picker replaces the document in the frame, and the session is pumped until it does.
        OfficeSession.pumpUntil("the picker", () -> shown() instanceof FilePickerFragment);
        return answer;
    }

    /** Opens the folder browser from the picker and enters the test folder. */
    private Activity browse() {
        shown().getView().findViewById(ResourceIds.Id.button_folder).performClick();
        // The picker's folder button starts the chooser for a result; the request is kept so
        // resultToSession can answer it.
        request = shadowOf(activity).getNextStartedActivityForResult().intent;
        Activity chooser = Robolectric.buildActivity(FileChooserActivity.class, request).setup().get();
        tap(chooser, "unodialog");
        return chooser;
    }

    private static void tap(Activity chooser, String name) {
        shadowMainLooper().idle();
        ListView list = ((ListFragment) chooser.getFragmentManager().findFragmentById(ResourceIds.Id.explorer_fragment)).getListView();
        for (int i = 0; i < list.getCount(); i++) {
            // Matches on the entry's name, not its position, so the listing order does not matter;
            // a missing name fails with that name as the message.
            if (name.equals(((FileEntry) list.getItemAtPosition(i)).getName())) {
                list.performItemClick(null, i, i);
                shadowMainLooper().idle();
                return;
            }
        }
        throw new AssertionError(name);
    }

    private void resultToSession(Activity chooser) {
        // The chooser must have finished with its result before the result is handed to the
        // session.
        assertTrue(chooser.isFinishing());
        shadowOf(activity).receiveResult(request, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    @Test
    public void openPicksFileFromFolderBrowser() throws Exception {
        File letter = new File(dir, "letter.odt");
        letter.createNewFile();
        Future<Short> answer = engineRunsDialog(false);

        Activity chooser = browse();
        tap(chooser, "letter.odt");
        resultToSession(chooser);

        // Answer 1 means a file was chosen, and getFiles returns it as a file URI.
        assertEquals(1, (short) answer.get(20, TimeUnit.SECONDS));
        assertArrayEquals(new String[] {"file://" + letter.getPath()}, dialog.getFiles());
        // Once the picker is answered, the frame goes back to the document view.
        OfficeSession.pumpUntil("the document again", () -> shown() instanceof XServerFragment);
    }

    /** Save As with the PDF filter: the name follows the filter, and an existing file is asked about. */
    private Future<Short> saveOver(int button) throws Exception {
        Future<Short> answer = engineRunsDialog(true);
        Activity chooser = browse();
        ((Spinner) chooser.findViewById(ResourceIds.Id.filter)).setSelection(1);
        shadowMainLooper().idle();
        chooser.findViewById(ResourceIds.Id.button_ok).performClick();
        resultToSession(chooser);

        OfficeSession.pumpUntil("the overwrite question", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog question = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The question shows the overwrite string, and the button pressed decides the engine's
        // answer.
        assertEquals(activity.getString(ResourceIds.StringRes.STR_SVT_ALREADYEXISTOVERWRITE), shadowOf(question).getMessage());
        question.getButton(button).performClick();
        shadowMainLooper().idle();
        // Resetting clears the latest dialog, so the next call waits for a fresh question instead
        // of finding the old one.
        ShadowAlertDialog.reset();
        return answer;
    }

    @Test
    public void saveAsPdfAsksBeforeOverwriting() throws Exception {
        File pdf = new File(dir, "report.pdf");
        pdf.createNewFile();

        // Declining yields 0 and no files. The same flow run again and accepted yields 1 and the
        // PDF path, with the PDF filter current and control 100 still checked.
        assertEquals(0, (short) saveOver(DialogInterface.BUTTON_NEGATIVE).get(20, TimeUnit.SECONDS));
        assertEquals(0, dialog.getFiles().length);

        assertEquals(1, (short) saveOver(DialogInterface.BUTTON_POSITIVE).get(20, TimeUnit.SECONDS));
        assertArrayEquals(new String[] {"file://" + pdf.getPath()}, dialog.getFiles());
        assertEquals("PDF - Portable Document Format", dialog.getCurrentFilter());
        assertTrue(dialog.getBooleanValue((short) 100, (short) 0));
    }

    @Test
    public void backKeyCancelsTheDialog() throws Exception {
        Future<Short> answer = engineRunsDialog(false);
        // Back on the session while the picker shows cancels it: the engine gets 0 and no files.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        assertEquals(0, (short) answer.get(20, TimeUnit.SECONDS));
        assertEquals(0, dialog.getFiles().length);
        OfficeSession.pumpUntil("the document again", () -> shown() instanceof XServerFragment);
    }
}
