/*
 * Sets up each document test by preparing a fresh office session, copying the bundled letter.odt
 * into a per-test temporary folder and starting X11Activity on it with a VIEW intent. It then
 * waits for the document's title and clears the engine log, so a test's received() calls see only
 * what the test itself caused. received() keeps unmatched log text in a shared buffer across
 * calls, and close() ends the session before destroying the activity.
 */
package like.android;

import android.content.Intent;
import android.net.Uri;

import com.pelrefen.res.ResourceIds;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import like.android.fragment.XServerFragment;

import org.bratedex.android.OfficeInputView;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Base of the tests that work in an open document: X11Activity shows letter.odt, opened by the
 * engine stand-in, whose received calls the tests read back.
 */
public abstract class OpenDocument {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    protected ActivityController<X11Activity> controller;
    protected X11Activity activity;
    /**
     * Engine log text taken but not yet consumed; received() drops everything up to the end of its
     * match, so a later call can only match later lines.
     */
    private final StringBuilder received = new StringBuilder();

    @Before
    public void open() throws Exception {
        OfficeSession.prepare();
        File letter = folder.newFile("letter.odt");
        try (InputStream in = OpenDocument.class.getResourceAsStream("letter.odt")) {
            Files.copy(in, letter.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        controller = Robolectric.buildActivity(X11Activity.class, new Intent(Intent.ACTION_VIEW, Uri.fromFile(letter)));
        activity = controller.setup().get();
        OfficeSession.awaitTitle(activity, "letter.odt");
        // Drains the startup calls so they cannot satisfy a test's first received().
        EngineLog.take();
    }

    @After
    public void close() throws Exception {
        OfficeSession.end();
        controller.destroy();
    }

    protected OfficeInputView inputView() {
        return ((XServerFragment) activity.getFragmentManager().findFragmentById(ResourceIds.Id.frame)).getInputView();
    }

    /** Waits until the engine has received these lines, one after another, after those the last call waited for. */
    protected void received(String... lines) throws InterruptedException {
        // For received("a", "b") this is "a\nb\n"; the trailing newline keeps a last line "b" from
        // matching a line that only begins with "b".
        String expected = String.join("\n", lines) + "\n";
        try {
            // Each poll appends whatever the log has gained since the last take, so lines that
            // arrive across several polls still join into one match.
            OfficeSession.pumpUntil(expected, () -> received.append(EngineLog.take()).indexOf(expected) >= 0);
        } catch (AssertionError e) {
            // On timeout the message also gets the text still unmatched, which shows what the
            // engine did receive.
            throw new AssertionError(e.getMessage() + received, e);
        }
        // With buffer "x\na\nb\ny\n" and expected "a\nb\n", indexOf gives 2 and 2 + 4 = 6
        // characters go, leaving "y\n" for the next call.
        received.delete(0, received.indexOf(expected) + expected.length());
    }

    /** Runs a call of the engine on a thread of its own, as the engine makes it. */
    protected static void fromEngine(Runnable call) throws InterruptedException {
        // join() makes the call finish before the test goes on; an exception thrown in the thread
        // does not reach the caller.
        Thread engine = new Thread(call);
        engine.start();
        engine.join();
    }
}
