/*
 * Abstract Application that holds process-wide state for the office front end and declares the
 * edition-specific hooks (ads, licensing, install status, file picking). The constructor publishes
 * the single instance for getInstance2. onCreate fills in the clipboard, a square even render size
 * and the purchase database, so those getters and the purchase methods only work after onCreate.
 * Activities get the install status and ad factories from here, while service code stores the
 * running service, the X server thread and the IOpenOffice clients. A rotating index chooses which
 * of four service classes getServiceIntent starts, and nextService advances it.
 */
package like.android;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.RemoteException;
import android.text.ClipboardManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.pelrefen.lib.fpicker.FilePickerController;
import com.pelrefen.res.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import like.android.billing.PurchaseDatabase;

import org.apache.openoffice.android.IOpenOffice;
import org.apache.openoffice.android.OpenOfficeService;
import org.apache.openoffice.android.OpenOfficeService1;
import org.apache.openoffice.android.OpenOfficeService2;
import org.apache.openoffice.android.OpenOfficeService3;
import org.apache.openoffice.android.OpenOfficeService4;
import org.bratedex.android.XServerThread;

/**
 * Base application to organize implementation-dependent extension features.
 */
public abstract class ExtensionApplication extends TrackingApplication {
    /**
     * Assigned in the constructor, which runs when Android creates the application. It is separate
     * from the instance field in TrackingApplication, but both refer to this same object.
     */
    private static ExtensionApplication instance;
    private Settings config;
    private ClipboardManager clipboard;
    private OpenOfficeService service;
    private XServerThread xServerThread;
    private PurchaseDatabase ioProDb;
    private Activity activity;
    private int renderWidth, renderHeight;
    /**
     * Filled by addClient; countActiveClients drops entries whose remote calls fail.
     */
    private final List<IOpenOffice> clients = new ArrayList<IOpenOffice>();
    /**
     * Stays within 0 to 3, kept there by nextService.
     */
    private int serviceIndex = 0;
    /**
     * Paired by index with packResIds: entry i is the version below which pack i is read.
     */
    private static final int[] requiredVersions = {
        195,
        193,
        176};

    private static final int[] packResIds = {
        R.raw.main,
        R.raw.patch,
        R.raw.patch4ja};

    public static final int INSTALL_STATUS_OK = 0;

    public ExtensionApplication() {
        instance = this;
    }

    /**
     * Returns {@link ExtensionApplication} instance
     *
     * @return The instance
     */
    public static ExtensionApplication getInstance2() {
        return instance;
    }

    /**
     * Creates and returns {@link Dialog} instance for the given installation status.
     *
     * @param status The installation status
     * @param activity The activity instance
     * @param requestCode The request code
     * @param listener The listener instance
     * @return The instance
     */
    public abstract Dialog createDialog(
        int status,
        Activity activity,
        int requestCode,
        DialogInterface.OnCancelListener listener);

    /**
     * Creates {@link Intent} instance to start OpenOffice service.
     *
     * @return The instance
     */
    public Intent getServiceIntent(Context context) {
        // Maps serviceIndex 0 to 3 onto the four service classes; the default branch falls back to
        // the first class. Example: after one nextService call, index 1 yields OpenOfficeService2.
        Intent intent;
        switch (serviceIndex) {
            case 0:
                intent = new Intent(context, OpenOfficeService1.class);
                break;
            case 1:
                intent = new Intent(context, OpenOfficeService2.class);
                break;
            case 2:
                intent = new Intent(context, OpenOfficeService3.class);
                break;
            case 3:
                intent = new Intent(context, OpenOfficeService4.class);
                break;
            default:
                intent = new Intent(context, OpenOfficeService1.class);
                break;
        }
        return intent;
    }

    /**
     * Creates {@link InputStream} instance to read the pack resource at the given index,
     * or returns null when the given version does not need it.
     *
     * @param context The context
     * @param index The pack index
     * @param mainVersion The 'main' version of OpenOffice
     * @return The instance
     */
    public final InputStream openPackResource(Context context, int index, int mainVersion) {
        // Returns a stream only when mainVersion is below the pack's required version. Example:
        // index 0 with mainVersion 193 opens R.raw.main because 195 > 193, while mainVersion 195
        // gives null. The caller closes the stream. An index outside 0 to 2 throws
        // ArrayIndexOutOfBoundsException.
        return (requiredVersions[index] > mainVersion) ?
            context.getResources().openRawResource(packResIds[index]) : null;
    }

    /**
     * Returns the number of packs.
     *
     * @return The amount
     */
    public final int getPackCount() {
        // Three, the length shared by both pack tables.
        return requiredVersions.length;
    }

    /**
     * Creates {@link AdController} instance for phone landscape.
     *
     * @param activity The activity
     * @param parent The parent view
     * @return The instance
     */
    public abstract AdController createPhoneLandscapeAds(Activity activity, LinearLayout parent);

    /**
     * Creates the interstitial ad, an {@link ExportController} instance.
     *
     * @return The instance
     */
    public abstract ExportController createInterstitialAd(Activity activity);

    /**
     * Saves {@link Settings} instance for later operations.
     *
     * @param config The instance
     */
    public void setSettings(Settings config) {
        this.config = config;
    }

    /**
     * Saves {@link OpenOfficeService} instance for later operations.
     *
     * @param service The instance
     */
    public void setService(OpenOfficeService service) {
        this.service = service;
    }

    /**
     * Saves {@link IOpenOffice} instance for later operations.
     *
     * @param client The instance
     */
    public void addClient(IOpenOffice client) {
        // Duplicates are kept; removeClient takes out one occurrence per call.
        clients.add(client);
    }

    /**
     * Saves {@link XServerThread} instance for later operations.
     *
     * @param xServerThread The instance
     */
    public void setXServerThread(XServerThread xServerThread) {
        this.xServerThread = xServerThread;
    }

    /**
     * Upon professional upgrade, saves the upgrade status to internal database for later operations.
     *
     * @param purchased The boolean
     */
    public void setProfessionalPurchased(boolean purchased) {
        // Relies on the database created in onCreate. Looks up the 'professional.pack' row in
        // table iab and either updates its purchase flag or inserts a new row, so writes made only
        // through this method leave at most one such row.
        SQLiteDatabase db = ioProDb.getWritableDatabase();
        boolean exist;
        Cursor c = db.query("iab", new String[] {"purchase"},
            "sku=?", new String[] {"professional.pack"}, null, null, null);
        try {
            // The cursor is closed before writing, whatever moveToFirst returns.
            exist = c.moveToFirst();
        } finally {
            c.close();
        }
        if (exist) {
            ContentValues values = new ContentValues();
            // Stored as 1 or 0; isProfessionalPurchased treats only 1 as purchased.
            values.put("purchase", (purchased ? 1 : 0));
            db.update("iab", values , "sku=?", new String[] {"professional.pack"});
        } else {
            ContentValues values = new ContentValues();
            values.put("sku", "professional.pack");
            values.put("purchase", (purchased ? 1 : 0));
            db.insert("iab",null, values);
        }
    }

    /**
     * Reads the upgrade status saved by {@link #setProfessionalPurchased}.
     *
     * @return the boolean
     */
    protected boolean isProfessionalPurchased() {
        Cursor c = ioProDb.getReadableDatabase().query("iab", new String[] {"purchase"},
            "sku=?", new String[] {"professional.pack"}, null, null, null);
        try {
            // A missing row reads as not purchased.
            return c.moveToFirst() && c.getInt(0) == 1;
        } finally {
            c.close();
        }
    }

    /**
     * Saves the given {@link Activity} instance.
     *
     * @param activity The instance
     */
    public void registerActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Checks whether the professional version is purchased or not.
     *
     * @return the boolean
     */
    public abstract boolean isProfessional();

    /**
     * Checks whether the trial version is active or not.
     *
     * @return the boolean
     */
    public boolean isTrial() {
        return false;
    }

    /**
     * Picks file with the given {@link FilePickerController}.
     *
     * @param activity The activity
     * @param controller The controller
     * @param marker The marker
     * @return the boolean
     */
    public abstract boolean pickFile(
        Activity activity,
        FilePickerController controller,
        PrintMarker marker);

    /**
     * Checks whether the given APK is installed or not.
     *
     * @param url The APK package id
     * @return the boolean
     */
    public abstract boolean isInstalled(String url);

    /**
     * Creates {@link AdController} instance for tablet landscape and phone portrait.
     *
     * @param activity The activity
     * @param parent The parent view
     * @return the instance
     */
    public abstract AdController createDefaultAds(Activity activity, LinearLayout parent);

    /**
     * Creates {@link AdController} instance for tablet portrait.
     *
     * @param activity The activity
     * @param parent The parent view
     * @return the instance
     */
    public abstract AdController createTabletPortraitAds(Activity activity, LinearLayout parent);

    /**
     * Removes stored {@link IOpenOffice} instance.
     *
     * @param client The instance
     */
    public void removeClient(IOpenOffice client) {
        clients.remove(client);
    }

    /**
     * Checks the given string.
     *
     * @return the boolean
     */
    public abstract boolean isSupported(String model);

    /**
     * Creates {@link Intent} instances to start OpenOffice service.
     *
     * @param context The context
     * @return The instance
     */
    public Intent[] getServiceIntents(Context context) {
        // Always returns all four service classes, whatever serviceIndex is; TopActivity stops
        // each of them on destroy.
        return new Intent[] {
            new Intent(context, OpenOfficeService1.class),
            new Intent(context, OpenOfficeService2.class),
            new Intent(context, OpenOfficeService3.class),
            new Intent(context, OpenOfficeService4.class)};
    }

    /**
     * Retrieves the saved {@link XServerThread} instance.
     *
     * @return The instance
     */
    public XServerThread getXServerThread() {
        return xServerThread;
    }

    /**
     * Advances to the next of the four service slots.
     */
    public void nextService() {
        // Wraps 3 back to 0, so four calls return to the starting service.
        serviceIndex = (serviceIndex + 1) % 4;
    }

    /**
     * Retrieves the saved {@link OpenOfficeService} instance.
     *
     * @return The instance
     */
    public OpenOfficeService getService() {
        return service;
    }

    /**
     * Retrieves the saved {@link Settings} instance.
     *
     * @return The instance
     */
    public Settings getSettings() {
        return config;
    }

    /**
     * Retrieves the system clip-board manager instance.
     *
     * @return The instance
     */
    public ClipboardManager getClipboard() {
        return clipboard;
    }

    /**
     * Retrieves the render width in pixels.
     *
     * @return The width
     */
    public int getRenderWidth() {
        return renderWidth;
    }

    /**
     * Retrieves the render height in pixels.
     *
     * @return The height
     */
    public int getRenderHeight() {
        return renderHeight;
    }

    /**
     * Counts and returns the number of ready {@link IOpenOffice} instances.
     *
     * @return the amount
     */
    public int countActiveClients() {
        int count = 0;
        for (Iterator<IOpenOffice> iter = clients.iterator(); iter.hasNext(); ) {
            IOpenOffice client = iter.next();
            try {
                // Counts only the clients whose isReady returns true.
                if (client.isReady()) {
                    ++count;
                }
            } catch (RemoteException e) {
                // A RemoteException is reported and the client is removed through the iterator,
                // which avoids a ConcurrentModificationException. A removed client is not counted.
                OfficeBootstrap.reportError(this, e);
                // The service is garbage, remove its reference
                iter.remove();
            }
        }
        return count;
    }

    public abstract boolean isLicensed();

    public abstract boolean isSupportedDevice();

    /**
     * Returns the installation status.
     *
     * @return {@link #INSTALL_STATUS_OK} when ready, or another status code
     *         for {@link #createDialog}.
     */
    public abstract int checkInstallStatus(Context context);

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onCreate() {
        super.onCreate();

        // Fetched once here and served by getClipboard.
        clipboard = (ClipboardManager) getInstance2().getSystemService(CLIPBOARD_SERVICE);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        int value = 0;
        display.getMetrics(metrics);
        // From API 17, getRealMetrics includes the system decorations. Earlier versions add 48 *
        // density pixels to the longer side instead.
        if (Build.VERSION_CODES.JELLY_BEAN_MR1 <= Build.VERSION.SDK_INT) {
            display.getRealMetrics(metrics);
            value = Math.max(metrics.widthPixels, metrics.heightPixels);
        } else {
            value = Math.max(metrics.widthPixels, metrics.heightPixels) +
                    (int)(48 * metrics.density);
        }
        // Both dimensions take the longer side rounded up to an even number, which gives a square
        // render area. Examples: real metrics of 1920x1080 give 1920; pre-17 metrics of 800x480 at
        // density 1.5 give 800 + 72 = 872; an odd 1081 becomes 1082.
        renderWidth = renderHeight = value + (value % 2);

        // Create references
        ioProDb = new PurchaseDatabase(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
