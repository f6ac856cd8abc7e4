/*
 * Sets up and ends the Android side of a document session inside Robolectric's single process.
 * prepare must run before the activity is built. It mounts storage, clears the service's static
 * instance, points the native library folder at the first entry of java.library.path, and
 * registers binders for the office service and the window manager so bindService reaches them.
 * pumpUntil is the shared wait loop for engine effects that arrive on the main looper. end stops a
 * running office and waits for the service to drop its callback.
 */
package like.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.apache.openoffice.android.OpenOfficeService;
import org.apache.openoffice.android.vcl.VCLNative;
import org.bratedex.android.WindowManagerService;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Android's part of a document session under Robolectric, where everything runs in one process:
 * bindService finds the office service of the next slot and the window-manager service through
 * registered binders, and the static "this process runs a document" mark is cleared, as a new
 * service process would have it.
 */
public final class OfficeSession {

    /** Mounted storage, a fresh service process for the next slot, and the window manager. */
    public static void prepare() throws ClassNotFoundException {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ReflectionHelpers.setStaticField(OpenOfficeService.class, "instance", null);
        Application app = RuntimeEnvironment.getApplication();
        // The installed app's native libraries: here the engine stand-in's folder.
        app.getApplicationInfo().nativeLibraryDir = System.getProperty("java.library.path").split(File.pathSeparator)[0];
        // The service class is read from the intent the application itself would bind, so the slot
        // it names is the one registered.
        Intent office = ExtensionApplication.getInstance2().getServiceIntent(app);
        register(Class.forName(office.getComponent().getClassName()).asSubclass(Service.class));
        register(WindowManagerService.class);
    }

    /**
     * Creates the service through Robolectric and registers its onBind binder for the intent's
     * component, so a later bindService to it gets this binder directly.
     */
    private static void register(Class<? extends Service> service) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, service);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(),
            Robolectric.buildService(service, intent).create().get().onBind(intent));
    }

    /** Runs the main looper, where the engine's events arrive, until done holds (20 s at most). */
    public static void pumpUntil(String what, BooleanSupplier done) throws InterruptedException {
        // The condition is checked after every idle, so one that already holds returns at once
        // without sleeping; the deadline is 20000 ms.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // The failure message carries the engine log, which take also clears.
                throw new AssertionError("timed out waiting for " + what + "; the engine got:\n" + EngineLog.take());
            }
            // The 5 ms sleep gives other threads time to post work to the main looper before the
            // next idle.
            Thread.sleep(5);
        }
    }

    /** Runs the main looper until the window manager's title reaches the activity. */
    public static void awaitTitle(Activity activity, String title) throws InterruptedException {
        pumpUntil("the title", () -> title.equals(String.valueOf(activity.getTitle())));
    }

    /** Ends an office run that a test left open and delivers its end, so the next test starts afresh. */
    public static void end() throws Exception {
        OpenOfficeService service = OpenOfficeService.getInstance();
        if (service != null) {
            // quit is called only while the engine's main loop is running; the wait below runs
            // either way, until the callback is gone.
            if (VCLNative.isInMain()) {
                VCLNative.quit();
            }
            // The service drops its listener once the run has returned and reported onStopped.
            pumpUntil("the office run to end", () -> ReflectionHelpers.getField(service, "callback") == null);
        }
    }

    private OfficeSession() {
    }
}
