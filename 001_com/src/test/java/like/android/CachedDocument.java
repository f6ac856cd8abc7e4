/*
 * Drives one document session whose document is a cached copy. The constructor prepares the office
 * session, sets up X11Activity on the viewing intent and waits for the title. save writes new
 * content into the copy, then takes the activity through its modified-then-saved cycle.
 * closedAfterWrite makes a CacheManager act on a written copy. close must run after use, ending
 * the office run before the activity is destroyed.
 */
package like.android;

import android.content.Intent;
import android.os.FileObserver;

import com.pelrefen.res.ResourceIds;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * A session on a document, driven as SessionTest drives one; save() is for a document that
 * X11Activity copied to the cache (content: or dropbox:).
 */
public final class CachedDocument {
    public final ActivityController<X11Activity> controller;
    public final X11Activity activity;

    /** Opens the intent's document and waits until the window manager shows its title. */
    public CachedDocument(Intent view, String title) throws Exception {
        OfficeSession.prepare();
        controller = Robolectric.buildActivity(X11Activity.class, view).setup();
        activity = controller.get();
        OfficeSession.awaitTitle(activity, title);
    }

    /**
     * Edits and saves the copy with the given content. The engine stand-in's save only writes-and-closes
     * the file, so the content is written here first.
     */
    public void save(File copy, String content) throws Exception {
        Files.write(copy.toPath(), content.getBytes(StandardCharsets.UTF_8));
        // Opening the number pad and pressing 1 types into the document, which sets the modified
        // mark the next wait looks for.
        activity.findViewById(ResourceIds.Id.button_pad).performClick();
        activity.findViewById(ResourceIds.Id.numeric_pad_1).performClick();
        OfficeSession.pumpUntil("the modified mark", activity::isLoadingOrModified);
        // Pausing the activity starts the save; the following wait passes once the modified mark
        // has cleared.
        controller.pause();
        OfficeSession.pumpUntil("the save", () -> !activity.isLoadingOrModified());
        // The activity's private cacheManager field is read by reflection, so this depends on that
        // field name.
        closedAfterWrite(ReflectionHelpers.getField(activity, "cacheManager"));
    }

    /** Robolectric's FileObserver has no CLOSE_WRITE: this delivers the one a writer's close makes. */
    public static void closedAfterWrite(CacheManager cache) {
        for (FileObserver file : ReflectionHelpers.<List<FileObserver>>getField(cache, "files")) {
            file.onEvent(FileObserver.CLOSE_WRITE, null);
        }
    }

    public void close() throws Exception {
        OfficeSession.end();
        controller.destroy();
    }
}
