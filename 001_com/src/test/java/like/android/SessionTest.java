/*
 * Runs X11Activity, or its PC-style subclass, through whole document sessions. These include
 * opening, editing, saving on pause, quitting, the back key, missing files, unmounted storage and
 * restoring from saved state. Each test starts from a prepared office session and an empty engine
 * log. It waits on session events by pumping until a condition holds, and checks the result
 * through engine log text, the activity's state and analytics lines in the log. start() follows
 * Android's lifecycle order by hand, so that it can capture the splash's progress bar before the
 * document replaces it. tearDown ends the session and destroys any activity still held.
 */
package like.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.ProgressBar;

import com.pelrefen.res.ResourceIds;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import like.android.fragment.XServerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The document session: X11Activity binds an office service, which runs the engine stand-in; its
 * events drive the splash, the input view and the window manager's title.
 */
@RunWith(AppTestRunner.class)
public class SessionTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Null once a test has destroyed its activity itself, so tearDown does not destroy it twice.
     */
    private ActivityController<? extends X11Activity> controller;
    private ProgressBar splash;

    @Before
    public void setUp() throws Exception {
        OfficeSession.prepare();
        EngineLog.take();
    }

    @After
    public void tearDown() throws Exception {
        OfficeSession.end();
        // A test that fails before start() leaves no controller.
        if (controller != null) {
            controller.destroy();
        }
    }

    private Uri letter() throws Exception {
        File file = folder.newFile("letter.odt");
        try (InputStream in = getClass().getResourceAsStream("letter.odt")) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return Uri.fromFile(file);
    }

    /** Starts the activity as Android does; keeps the splash's progress bar for a later look. */
    private X11Activity start(Class<? extends X11Activity> type, Uri uri, Bundle state) {
        // create() only queues the fragment transaction; running the pending transactions puts the
        // splash fragment into the frame so its progress bar can be found.
        controller = Robolectric.buildActivity(type, new Intent(Intent.ACTION_VIEW, uri)).create(state);
        controller.get().getFragmentManager().executePendingTransactions();
        splash = shown(controller.get()).getView().findViewById(ResourceIds.Id.splash_progress);
        controller.start();
        // As on Android, restored state is applied between start and postCreate, and only when
        // there is a state.
        if (state != null) {
            controller.restoreInstanceState(state);
        }
        controller.postCreate(state).resume().visible();
        return controller.get();
    }

    private static Fragment shown(X11Activity activity) {
        return activity.getFragmentManager().findFragmentById(ResourceIds.Id.frame);
    }

    private static boolean analytics(String action) {
        // Matches log lines under this tag that contain "&ea=" followed by the action, so "Save"
        // would also match "SaveAs".
        return ShadowLog.getLogsForTag("GoogleAnalytics").stream().anyMatch(l -> l.msg.contains("&ea=" + action));
    }

    @Test
    public void opensEditsSavesAndQuits() throws Exception {
        X11Activity activity = start(X11Activity.class, letter(), null);
        OfficeSession.awaitTitle(activity, "letter.odt");
        // The splash reaches its full 100 once the title shows.
        assertEquals(100, splash.getProgress());
        XServerFragment fragment = (XServerFragment) shown(activity);
        assertTrue(fragment.getInputView().isAttachedToWindow());
        assertTrue(analytics("DirectOpen"));
        assertFalse(EngineLog.isModified());

        fragment.getView().findViewById(ResourceIds.Id.button_pad).performClick();
        // A key from the numeric pad changes the document, which should set the modified mark.
        activity.findViewById(ResourceIds.Id.numeric_pad_1).performClick();
        OfficeSession.pumpUntil("the modified mark", activity::isLoadingOrModified);
        assertTrue(EngineLog.isModified());

        // Pausing makes the activity save; the wait ends only after the save is logged and the
        // modified mark is gone.
        controller.pause();
        OfficeSession.pumpUntil("the save", () -> analytics("Save") && !activity.isLoadingOrModified());
        assertFalse(EngineLog.isModified());
        controller.resume();

        fragment.getView().findViewById(ResourceIds.Id.button_quit).performClick();
        OfficeSession.pumpUntil("the close", activity::isFinishing);
        assertEquals(TopActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Quitting a document sends .uno:CloseDoc to the engine.
        assertTrue(EngineLog.take().contains("queryDispatch .uno:CloseDoc"));
    }

    @Test
    public void newSpreadsheetClosesWithBackKey() throws Exception {
        // A factory URI asks for a new spreadsheet; the engine's command line carries -calc.
        X11Activity activity = start(X11Activity.class, Uri.parse("private:factory/scalc"), null);
        OfficeSession.awaitTitle(activity, "Untitled (calc)");
        assertTrue(EngineLog.take().contains(" -calc "));
        assertTrue(analytics("New"));

        ((XServerFragment) shown(activity)).getInputView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Confirms the quit dialog that the back key raised.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        OfficeSession.pumpUntil("the close", activity::isFinishing);
        assertTrue(EngineLog.take().contains("queryDispatch .uno:Quit"));
        // Started from the home screen, it goes back there by finishing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void pcStyleStartsWithoutDocumentOrInputMethod() throws Exception {
        X11Activity activity = start(X11PCActivity.class, null, null);
        OfficeSession.awaitTitle(activity, "Untitled");
        assertTrue(activity.getSettings().getPcStyleMode());
        assertTrue(analytics("PCStyle"));
        // In PC style the input view offers no input connection.
        assertNull(((XServerFragment) shown(activity)).getInputView().onCreateInputConnection(new EditorInfo()));
    }

    @Test
    public void missingFileEndsTheSession() throws Exception {
        // The file is never created, so the document cannot be opened.
        X11Activity activity = start(X11Activity.class, Uri.fromFile(new File(folder.getRoot(), "gone.odt")), null);
        OfficeSession.pumpUntil("the close", activity::isFinishing);
        assertFalse(analytics("DirectOpen"));
        assertEquals(TopActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unmountedStorageEndsThroughTheErrorDialog() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        X11Activity activity = start(X11Activity.class, letter(), null);
        OfficeSession.pumpUntil("the error", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        OfficeSession.pumpUntil("the close", activity::isFinishing);
        // No receiver was registered, so none is unregistered.
        controller.destroy();
        // Already destroyed here, so tearDown must skip it.
        controller = null;
        assertTrue(activity.isDestroyed());
    }

    @Test
    public void restoredActivityOpensNoDocument() throws Exception {
        Uri letter = letter();
        X11Activity first = start(X11Activity.class, letter, null);
        OfficeSession.pumpUntil("the document", () -> shown(first) instanceof XServerFragment);
        Bundle state = new Bundle();
        // Saved while a document is showing, so the bundle holds that activity's state.
        controller.saveInstanceState(state);
        // The process dies: its office run ends with it.
        OfficeSession.end();
        controller.destroy();
        // A fresh session and log, as a new process would have.
        OfficeSession.prepare();
        EngineLog.take();

        X11Activity activity = start(X11Activity.class, letter, state);
        OfficeSession.awaitTitle(activity, "Untitled");
        // The restored activity runs in recovery mode instead of reopening the file from the
        // intent.
        assertTrue(activity.getSettings().getRecoveryMode());
        assertFalse(EngineLog.take().contains("letter.odt"));
    }
}
