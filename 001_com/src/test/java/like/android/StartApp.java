/*
 * Runs the app's start by hand under Robolectric with native graphics. It first decides which
 * intent to launch: the manifest's launcher intent, or a VIEW intent for the given document,
 * resolved only within this app's package. It builds that activity to resumed and idles the main
 * looper. For X11Activity it also pumps the office session until the document fragment is in the
 * frame. It then draws the decor view into a bitmap, writes it as PNG and prints the activity, its
 * fragments that have views (from both fragment managers), and the image path.
 */
package like.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: Android's part, played by Robolectric. Not a test (surefire runs it only when
 * named, -Dtest=StartApp). It starts the manifest's launcher activity, or with -Dstart=<path or
 * URI> the activity that the manifest names for viewing that document, runs it to resumed, writes
 * a PNG of its window (-Dstart.png, default <tmp>/start.png) and prints what is showing.
 * Native graphics: run it in its own JVM.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String document = System.getProperty("start", "");
        Intent intent;
        // A bare -Dstart gives "true", which also means the launcher.
        if (document.isEmpty() || document.equals("true")) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else {
            // Text with a colon is taken as a URI; anything else is a file path, made absolute.
            Uri uri = document.contains(":") ? Uri.parse(document) : Uri.fromFile(new File(document).getAbsoluteFile());
            // The type comes from the lowercased extension and is null when the extension is
            // unknown.
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                MimeTypeMap.getFileExtensionFromUrl(uri.toString()).toLowerCase());
            intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type).setPackage(app.getPackageName());
            // setPackage limits resolution to this app, so another app's viewer is never chosen.
            intent.setComponent(intent.resolveActivity(app.getPackageManager()));
            if (intent.getComponent() == null) {
                throw new IllegalArgumentException("no activity of the app views " + uri + " (" + type + ")");
            }
        }
        // The resolved class name is loaded and must be an Activity subclass.
        Class<? extends Activity> activityClass =
            Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        OfficeSession.prepare();
        Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        // Runs work that setup posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        if (activity instanceof X11Activity) {
            // Only X11Activity waits for the office to show its document before the picture is
            // taken.
            OfficeSession.pumpUntil("the document", () -> activity.getFragmentManager()
                .findFragmentById(com.pelrefen.res.ResourceIds.Id.frame) instanceof like.android.fragment.XServerFragment);
        }

        View window = activity.getWindow().getDecorView();
        // The bitmap takes the laid-out size of the window's decor view.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("start.png", new File(System.getProperty("java.io.tmpdir"), "start.png").getPath()));
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        System.out.println("activity: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        for (android.app.Fragment f : activity.getFragmentManager().getFragments()) {
            // A fragment counts as showing only if it is visible and also has the user-visible
            // hint.
            if (f.getView() != null) System.out.println("fragment: " + f.getClass().getName() + (f.isVisible() && f.getUserVisibleHint() ? " (showing)" : ""));
        }
        // Support-library fragments live in a separate manager, so they are listed separately.
        if (activity instanceof android.support.v4.app.FragmentActivity) {
            for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (f.getView() != null) System.out.println("fragment: " + f.getClass().getName() + (f.isVisible() && f.getUserVisibleHint() ? " (showing)" : ""));
            }
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }
}
