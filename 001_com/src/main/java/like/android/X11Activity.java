/*
 * Runs one document session on top of a bound office service and an X server thread. onCreate
 * builds the pads and touch controls, shows a splash fragment and binds the office service;
 * onServiceConnected queues run on a single-thread executor, which starts or reuses the X server,
 * builds Settings and calls openDocument with a listener. The listener posts document events to
 * the UI handler, where handleEvent binds the window manager service, swaps the splash, input and
 * file picker fragments, and drives printing and fullscreen. Fields such as officeService,
 * currentFragment, paused and the screen size are read from the executor, binder callbacks and the
 * UI thread. closeDocument and onDestroy tear the session down: they unbind both services, clear
 * the cache and broadcast the result.
 */
package like.android;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.print.PrintManager;
import android.util.DisplayMetrics;
import android.util.SparseIntArray;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.pelrefen.lib.DocumentExporter;
import com.pelrefen.lib.FileTypes;
import com.pelrefen.lib.fpicker.FilePickerController;
import com.pelrefen.res.ResourceIds;
import com.pelrefen.storage.ContentUriHandler;
import com.pelrefen.storage.ExternalStorageHandler;
import com.pelrefen.storage.PrivateStorageHandler;
import com.pelrefen.dropbox.DropboxFileHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import like.android.fragment.FilePickerFragment;
import like.android.fragment.SplashFragment;
import like.android.fragment.XServerFragment;

import org.apache.openoffice.android.IOpenOffice;
import org.apache.openoffice.android.IOpenOfficeListener;
import org.apache.openoffice.android.sal.SALNativeDispatcher;
import org.bratedex.android.IWindowManager;
import org.bratedex.android.IWindowManagerListener;
import org.bratedex.android.OfficeInputView;
import org.bratedex.android.WindowManagerService;
import org.bratedex.android.XServerNative;
import org.bratedex.android.XServerThread;

/**
 * Each implemented interface is a callback surface: fragments, the input view and the service
 * connection call back into this one object, and Runnable is the startup job that
 * onServiceConnected hands to the executor.
 */
public class X11Activity extends TrackedActivity implements DialogInterface.OnCancelListener,
    ServiceConnection, FilePickerFragment.FilePickerHost, XServerFragment.XServerListener,
    PrintMarker, Runnable, OfficeInputView.Host
{
    
    // mapping numeric PAD buttons to Android key codes    
    private static final SparseIntArray keyCodeMap = new SparseIntArray();    
    static {
        // digits
        keyCodeMap.put( ResourceIds.Id.numeric_pad_1, KeyEvent.KEYCODE_1 );
        // Each entry ties a pad button's view id to the key code that pressKey sends. onCreate
        // walks the map with keyAt and valueAt, so one added pair wires a new button, as long as
        // the layout has a view with that id; otherwise findViewById returns null and setting the
        // click listener throws.
        keyCodeMap.put( ResourceIds.Id.numeric_pad_2, KeyEvent.KEYCODE_2 );
        keyCodeMap.put( ResourceIds.Id.numeric_pad_3, KeyEvent.KEYCODE_3 );
        keyCodeMap.put( ResourceIds.Id.numeric_pad_4, KeyEvent.KEYCODE_4 );
        keyCodeMap.put( ResourceIds.Id.numeric_pad_5, KeyEvent.KEYCODE_5 );
        keyCodeMap.put( ResourceIds.Id.numeric_pad_6, KeyEvent.KEYCODE_6 );
        keyCodeMap.put( ResourceIds.Id.numeric_pad_7, KeyEvent.KEYCODE_7 );
        keyCodeMap.put( ResourceIds.Id.numeric_pad_8, KeyEvent.KEYCODE_8 );
        keyCodeMap.put( ResourceIds.Id.numeric_pad_9, KeyEvent.KEYCODE_9 );
        keyCodeMap.put( ResourceIds.Id.numeric_pad_period, KeyEvent.KEYCODE_PERIOD );
        keyCodeMap.put( ResourceIds.Id.numeric_pad_comma, KeyEvent.KEYCODE_COMMA );
        keyCodeMap.put( ResourceIds.Id.numeric_pad_0, KeyEvent.KEYCODE_0 );
        keyCodeMap.put( ResourceIds.Id.numeric_pad_enter, KeyEvent.KEYCODE_ENTER );
        
        // functions
        keyCodeMap.put( ResourceIds.Id.numeric_pad_escape, KeyEvent.KEYCODE_ESCAPE );
        keyCodeMap.put( ResourceIds.Id.numeric_pad_tab, KeyEvent.KEYCODE_TAB );
        keyCodeMap.put( ResourceIds.Id.numeric_pad_backspace, KeyEvent.KEYCODE_DEL );
        keyCodeMap.put( ResourceIds.Id.numeric_pad_home, KeyEvent.KEYCODE_HOME );
        keyCodeMap.put( ResourceIds.Id.numeric_pad_pageup, KeyEvent.KEYCODE_PAGE_UP );
        keyCodeMap.put( ResourceIds.Id.numeric_pad_pagedown, KeyEvent.KEYCODE_PAGE_DOWN );
        keyCodeMap.put( ResourceIds.Id.numeric_pad_select, KeyEvent.KEYCODE_DPAD_CENTER );
        keyCodeMap.put( ResourceIds.Id.numeric_pad_end, KeyEvent.KEYCODE_MOVE_END );
        keyCodeMap.put( ResourceIds.Id.numeric_pad_insert, KeyEvent.KEYCODE_INSERT );
        keyCodeMap.put( ResourceIds.Id.numeric_pad_delete, KeyEvent.KEYCODE_FORWARD_DEL );
        
        // arrows
        keyCodeMap.put( ResourceIds.Id.numeric_pad_up, KeyEvent.KEYCODE_DPAD_UP );
        keyCodeMap.put( ResourceIds.Id.numeric_pad_left, KeyEvent.KEYCODE_DPAD_LEFT );
        keyCodeMap.put( ResourceIds.Id.numeric_pad_right, KeyEvent.KEYCODE_DPAD_RIGHT );
        keyCodeMap.put( ResourceIds.Id.numeric_pad_down, KeyEvent.KEYCODE_DPAD_DOWN );
        
        // operators
        keyCodeMap.put( ResourceIds.Id.numeric_pad_plus, KeyEvent.KEYCODE_PLUS );
        keyCodeMap.put( ResourceIds.Id.numeric_pad_div, KeyEvent.KEYCODE_SLASH );
        keyCodeMap.put( ResourceIds.Id.numeric_pad_asterisk, KeyEvent.KEYCODE_STAR );
        keyCodeMap.put( ResourceIds.Id.numeric_pad_minus, KeyEvent.KEYCODE_MINUS );
        keyCodeMap.put( ResourceIds.Id.numeric_pad_equal, KeyEvent.KEYCODE_EQUALS );
    }
    
    /**
     * Set by the START_MAIN connection's onServiceConnected and cleared by its
     * onServiceDisconnected. onDestroy unregisters serverCallback through it only while it is
     * non-null.
     */
    private IWindowManager xService;
    
    // number pads
    private View numericPad, numericPadBack;
    /**
     * onTrackpadClick toggles this panel, and onCreate and END_EXECUTE hide it. trackpadBack is
     * the container that a drag scrolls, and resize scrolls it back to 0,0.
     */
    private View trackpad;
    private View trackpadBack;
    private Button rightButton;
    private Button leftButton;
    
    // screen size, set when creating view
    private int screenWidth, screenHeight;
    
    // showing a "splash-screen" or the OpenOffice input window
    private Fragment currentFragment;
    
    // used to save the fragment when the activity is paused
    private Fragment pendingFragment;

    // the OpenOffice service
    private IOpenOffice officeService;
    
    // the adapter for current print job
    private PrintExportAdapter printJob;
    
    // document state reported by the window manager
    private boolean modified, canSave, canUndo;

    // the exit advertising
    private ExportController adManager;
    
    // manages the cache
    private CacheManager cacheManager;
    
    /**
     * Built in run just before openDocument and null until then. START_MAIN passes it to
     * xService.registerListener, and getSettings hands it out.
     */
    private Settings settings;
    
    // handles scheme specific stuff
    private final Map<String,DocumentExporter> schemeHandlers = new ConcurrentHashMap<>();

    /**
     * Set in START_MAIN. onDestroy unbinds it, whether or not xService is connected.
     */
    private ServiceConnection serviceConnection;

    // data sent with the NOTIFY_ONDESTROY broadcast
    private boolean success = false;
    /**
     * Stays at this placeholder unless showErrorDialog on a supported device stores the error
     * text, or onStopped sets it to an empty string along with success = true. onDestroy
     * broadcasts both values only on supported devices.
     */
    private String resultMessage = "no result";
    
    // cache of the last document title, to detect title changes
    private String lastTitle;
    
    // lifecycle state
    private boolean paused = false;
    /**
     * Set as the last step of onDestroy. END_EXECUTE checks it so it makes no fragment transaction
     * on a destroyed activity.
     */
    private boolean destroyed = false;
    
    // set once the splash window was closed
    private boolean splashClosed = false;
    
    // the name of the activity that started this activity
    private String launchedBy = null;
    
    // set after a successful load of a document
    private boolean launchSucceeded = false;
    
    /**
     * Last state sent by SHOW_FULLSCREEN, where number 1 means on. Every new XServerFragment gets
     * it, so a rebuilt input fragment keeps the same mode.
     */
    private boolean fullscreen = false;
    /**
     * True when ExtensionApplication.isSupported accepts the calling package. It adds FLAG_SECURE,
     * forces read-only when the app is unlicensed, ends the session on pause, and turns off
     * printing, mail sharing and the fallback file picker.
     */
    private boolean embedded = false;
    /**
     * Set in run from the "read_only" extra, the file writability probe and the embedded licence
     * rule. While it is true, the input view never gets this activity as host.
     */
    private boolean readOnly;
    
    /**
     * Starts true. Save events set it to false, and setBusy overwrites it with its argument.
     * onDestroy reports an Abandon event only while it is still true.
     */
    private boolean reportAbandon = true;
    /**
     * Null until the first SET_CURRENT event. That event also sets launchSucceeded and sends the
     * open report; later events only rename it.
     */
    private String documentName = null;
    /**
     * Taken from getCallingActivity when the activity was started for a result, otherwise from
     * resolvePackage on the intent URI. It is used as the source in every analytics report.
     */
    private String callingPackage;
    
    /**
     * Read once in onCreate from the default preferences key "ShowPerformance", then passed to
     * each OfficeInputView this class creates.
     */
    private boolean showPerformance;
    
    /**
     * Created in onCreate, so it posts to the main thread's looper. Work that arrives on the
     * executor or on binder threads is posted here before it touches views or fragments.
     */
    private Handler handler;
    
    /**
     * One worker thread, shared by the startup run, runInBackground and CacheManager. Tasks run
     * one at a time, in the order they were submitted.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    
    /**
     * Goes through showErrorDialog. On supported devices the session ends at once; elsewhere an
     * error dialog appears, and its only button exits. A Throwable without a message shows "null".
     */
    private void reportError(Throwable t)
    {
        this.showErrorDialog(t.getMessage());
    }

    /**
     * The onCreate bundle. When it is non-null, run ignores the intent URI, and Settings receives
     * the restore flag.
     */
    private Bundle savedState;

    /**
     * With no office service it only finishes, and only if asked. Otherwise it unbinds, drops the
     * client and nulls the field, so a repeated call takes the first branch. Then one of three
     * paths runs: a supported device finishes even when finishActivity is false; a loaded ad after
     * a successful launch is shown, and navigation waits for the ad listener; in any other case it
     * reports why no ad was shown, may open TopActivity, and finishes when asked.
     */
    private void closeDocument(final boolean finishActivity)
    {
        // This null check makes the second call harmless: onDestroy calls closeDocument(false)
        // even after exitDocument already released the service.
        if (this.officeService == null)
        {
            if (finishActivity)
                this.finish();
        }
        else
        {
            this.unbindService(this);
            ExtensionApplication.getInstance2().removeClient(this.officeService);
            this.officeService = null;
            
            // The finishActivity flag is ignored on this branch, so the call from onDestroy also
            // finishes here.
            if (ExtensionApplication.getInstance2().isSupportedDevice())
            {
                this.finish();
            }
            else if (this.adManager != null && this.adManager.isLoaded() && this.launchSucceeded)
            {
                this.adManager.show();
                // The listener is attached after show(). onAdLoaded does nothing; onAdFailed
                // reports the event, may open TopActivity, and finishes only if finishActivity was
                // set.
                this.adManager.setListener(new AdListener2()
                {
                    @Override
                    public void onAdLoaded() {}
                    @Override
                    public void onAdFailed()
                    {
                        OfficeBootstrap.reportEvent(X11Activity.this, "UX", "InterstitialAd", "Succcess", 0);
                        if (X11Activity.this.launchedBy == null && !X11Activity.this.embedded && !ExtensionApplication.getInstance2().isLicensed())
                        {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setClass(X11Activity.this,TopActivity.class);
                            X11Activity.this.startActivity(intent);
                        }
                        if (finishActivity)
                            X11Activity.this.finish();
                    }
                });
                // An embedded session finishes right away on this path and does not wait for the
                // ad listener.
                if (this.embedded)
                    this.finish();
            }
            else
            {
                // Only the analytics reason differs between these cases: a launch that never
                // reached SET_CURRENT, or an ad that has not loaded. A null adManager reports
                // nothing.
                if (this.adManager != null && !this.launchSucceeded)
                    OfficeBootstrap.reportEvent(this, "UX", "InterstitialAd", "!LaunchSucceeded", 0);
                else if (this.adManager != null && !this.adManager.isLoaded())
                    OfficeBootstrap.reportEvent(this, "UX", "InterstitialAd", "!IsLoaded", 0);
                
                // return to the start screen unless launched internally, embedded or licensed
                if (this.launchedBy == null && !this.embedded && !ExtensionApplication.getInstance2().isLicensed())
                {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setClass(this,TopActivity.class);
                    this.startActivity(intent);
                }
                
                if (finishActivity)
                    this.finish();
            }
        }
    }
    
    public boolean isShowPerformance() {
        return this.showPerformance;
    }

    /**
     * On supported devices no dialog is shown: the failure is stored for the onDestroy broadcast
     * and the session closes on the calling thread. Elsewhere the work is posted to the handler,
     * so binder and executor threads can call this. A paused activity exits without a dialog;
     * otherwise a non-cancelable dialog appears, and OK is the only way out.
     */
    private void showErrorDialog(final String message)
    {        
        if (ExtensionApplication.getInstance2().isSupportedDevice())
        {
            success = false;
            // Concatenating with an empty string turns a null message into the text "null" rather
            // than storing null.
            resultMessage = "" + message;
            System.out.println("showErrorDialog: " + message);
            exitDocument();
        }
        else
        {
            this.handler.post(new Runnable() {
                @Override
                public void run() 
                {
                    if (paused)
                    {
                        exitDocument();
                    }
                    else
                    {
                        new AlertDialog.Builder( new ContextThemeWrapper( X11Activity.this, ResourceIds.Style.AppTheme_Light ) )
                            .setTitle(ResourceIds.StringRes.STR_ERRORS)
                            .setMessage(message)
                            .setCancelable(false)
                            .setPositiveButton(ResourceIds.StringRes.STR_OK, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) 
                                {
                                    X11Activity.this.exitDocument();
                                }
                            })
                            .show();                
                    }
                }            
            });           
        }
        
    }

    /**
     * Binds with BIND_AUTO_CREATE using the intent the application supplies. The rest of startup
     * goes on in onServiceConnected. onCreate calls this, and so does onActivityResult once the
     * install check passes.
     */
    private void connectService()
    {        
        Intent intent = ((ExtensionApplication)this.getApplication()).getServiceIntent(this);
        this.bindService( intent, this, Context.BIND_AUTO_CREATE );
        ((ExtensionApplication)this.getApplication()).nextService();
    }

    /**
     * The single exit path used by dialogs, timers, onCancel, onPause and onStopped. It always
     * asks closeDocument to finish the activity.
     */
    private void exitDocument()
    {
        this.closeDocument(true);
    }

    /**
     * A scheme that onCreate did not register throws Error rather than returning null. Error is
     * not an Exception, so callers catching Exception won't stop it.
     */
    @Override
    public DocumentExporter findHandler(String scheme) 
    {
        DocumentExporter handler = this.schemeHandlers.get(scheme);
        if (handler == null)
            throw new Error( "unsupported scheme: " + scheme );
        return handler;
    }

    /**
     * With isExport set only an empty local file is created, silently. Otherwise the download
     * still blocks the calling thread, and only the two toasts go through the handler. If the
     * download throws, the success toast is skipped and nothing is added to the cache.
     */
    @Override
    public File copyToCache(Uri uri, DocumentExporter handler, boolean isExport) throws IOException
    {
        File result;
        if (isExport)
        {
            // The empty export target lives in the per-scheme directory, and that directory
            // depends on embedded. addFile below records it, like the download, so cacheManager
            // tracks both kinds of file.
            result = handler.createLocalFile( uri, OfficeBootstrap.getSchemeDir(this, uri.getScheme(), this.embedded));
        }
        else
        {
            this.handler.post(new Runnable() {
                @Override
                public void run() 
                {
                    Toast.makeText( X11Activity.this, ResourceIds.StringRes.downloading , Toast.LENGTH_SHORT).show();
                }                
            });                
            // we can run in background thread
            result = handler.downloadLocalCopy( uri, OfficeBootstrap.getSchemeDir(this, uri.getScheme(), this.embedded), null );
            this.handler.post(new Runnable() {
                @Override
                public void run() 
                {
                    Toast.makeText( X11Activity.this, ResourceIds.StringRes.success , Toast.LENGTH_SHORT).show();
                }                
            });                
        }
        // Both branches register the result, mapped back to its source URI and handler, before
        // returning it.
        this.cacheManager.addFile( uri, result, handler );          
        return result;            
    }
    
    /**
     * Returns null unless the input fragment is showing. Callers from the splash or the file
     * picker therefore get no service, even when one is bound.
     */
    @Override
    public IOpenOffice getOfficeService()
    {
        return this.currentFragment instanceof XServerFragment ? this.officeService : null;
    }

    /**
     * Safe to call from the executor: the string is looked up and logged at once, and only the
     * splash update is posted. If the splash is gone by the time the post runs, the update is
     * dropped. Startup uses 0, 10, 30 and 40, and SET_SPLASH_PROGRESS continues from 50 to 100.
     */
    void reportProgress( final int progress, final int strId )
    {
        final String message = this.getString(strId);
        SALNativeDispatcher.info("openoffice/java", "Progress: " + progress + " " + message + "\n");
        this.handler.post(new Runnable() {
            @Override
            public void run()
            {
                if (X11Activity.this.currentFragment instanceof SplashFragment)
                {
                    ((SplashFragment)X11Activity.this.currentFragment).setProgress( progress );
                    ((SplashFragment)X11Activity.this.currentFragment).setMessage( message );
                }
            }                
        });
    }
    
    /**
     * The stored size is what serverCallback reports through getWidth and getHeight, and the
     * open listener through getDisplayWidth and getDisplayHeight.
     */
    @Override
    public void resize(int width, int height, int oldWidth, int oldHeight)
    {
        this.screenWidth = width;
        this.screenHeight = height;
        // The keyEvent pair is sent only while the service is bound; a RemoteException goes to
        // reportError, which ends the session.
        if (this.officeService != null)
        {
            try
            {
                this.officeService.keyEvent(65, true, 8);
                this.officeService.keyEvent(65, false, 8);
            }
            catch (RemoteException ex)
            {
                this.reportError(ex);
            }
        }
        // Both dragged pads go back to their start position, so a pad moved earlier starts out in
        // place for the new size.
        this.numericPadBack.scrollTo( 0, 0 );
        this.trackpadBack.scrollTo( 0, 0 );
    }

    /**
     * Hands the picker's controller to the service, then always posts a switch back to the input
     * fragment, even if there is no service or the call failed.
     */
    @Override
    public void saveController(FilePickerController controller)
    {    
        if (this.officeService != null)
        {
            try
            {
                this.officeService.setFilePicker(controller);
            }
            catch (RemoteException ex)
            {
                OfficeBootstrap.reportError( this.getApplication(), ex );
            }
        }
        this.handler.post( new Runnable() {
            @Override
            public void run()
            {
                X11Activity.this.showInputFragment();
            }                
        });
    }

    /**
     * Queued on the same single thread as the startup run, so it never runs alongside run and only
     * starts after earlier tasks finish.
     */
    @Override
    public void runInBackground(Runnable r) 
    {
        this.executor.execute(r);
    }

    /**
     * Null until run has built the Settings object.
     */
    public Settings getSettings()
    {
        return this.settings;
    }

    /**
     * Overwrites reportAbandon directly: setBusy(false) stops the Abandon report just as a save
     * event does, and setBusy(true) brings it back.
     */
    @Override
    public void setBusy(boolean busy)
    {
        this.reportAbandon = busy;
    }

    @Override
    public boolean isTrackpadVisible() 
    {
        return this.trackpad.getVisibility() == View.VISIBLE;
    }

    /**
     * Builds a fresh OfficeInputView and XServerFragment carrying the last title and fullscreen
     * state, and replaces the frame. attachInputHost runs after currentFragment is assigned,
     * because it checks that field.
     */
    public void showInputFragment()
    {
        // switch back to the OpenOffice input window
        this.currentFragment = XServerFragment.newInstance(new OfficeInputView(this, this,  this.showPerformance, 16), this.lastTitle, this.fullscreen);
        this.getFragmentManager().beginTransaction().replace(ResourceIds.Id.frame, this.currentFragment).commit();
        this.attachInputHost();
    }

    /**
     * Gives the shown input view its host under the START_EXECUTE conditions: editable documents
     * outside X11PCActivity.
     */
    private void attachInputHost()
    {
        if ((this.currentFragment instanceof XServerFragment) && !this.readOnly && !(this instanceof X11PCActivity))
            ((XServerFragment)this.currentFragment).getInputView().setHost(this);
    }
    
    /**
     * Any state other than VISIBLE, including INVISIBLE, counts as hidden, so the next click shows
     * the panel.
     */
    @Override
    public void onTrackpadClick()
    {
        if (this.trackpad.getVisibility() == View.VISIBLE)
        {
            this.trackpad.setVisibility(View.GONE);
        }
        else
        {
            this.trackpad.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * A modified document goes through the keyEvent pair. Only an unmodified one is closed directly
     * with the .uno:CloseDoc dispatch.
     */
    @Override
    public void onQuit()
    {
        if (this.officeService != null)
        {
            try
            {
                if (this.modified)
                {
                    this.officeService.keyEvent(9, true, 0);
                    this.officeService.keyEvent(9, false, 0);
                }
                else
                {
                    // dispatch ".uno:CloseDoc"
                    this.officeService.queryDispatch(".uno:CloseDoc");
                }
            }
            catch (RemoteException ex)
            {
                this.reportError(ex);
            }
        }
    }
    
    /**
     * Same toggle as onTrackpadClick, for the numeric pad: VISIBLE becomes GONE, and any other
     * state becomes VISIBLE.
     */
    @Override
    public void onPadClick()
    {
        if (this.numericPad.getVisibility() == View.VISIBLE)
        {
            this.numericPad.setVisibility(View.GONE);
        }
        else
        {
            this.numericPad.setVisibility(View.VISIBLE);
        }
    }

    /**
     * True until the first SET_CURRENT marks the launch as succeeded; after that it follows the
     * modified flag that updateTitle stores. Before the load it is true; a loaded, unmodified
     * document gives false.
     */
    @Override
    public boolean isLoadingOrModified()
    {
        return this.modified || !this.launchSucceeded;
    }

    /**
     * Only the X11PCActivity subclass locks scrolling; every other instance returns false.
     */
    @Override
    public boolean isScrollLocked() 
    {
        return this instanceof X11PCActivity;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        switch (requestCode)
        {
            // Request 100 is the code onCreate passes to createDialog. After that screen returns,
            // the install status is checked again, and only 0 connects; onCreate also accepts -1.
            case 100:
                if (ExtensionApplication.getInstance2().checkInstallStatus(this) == 0)
                {
                    this.connectService();
                }
                else
                {
                    this.finish();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * A dialog that uses this activity as its cancel listener closes the document, because
     * cancelling it calls exitDocument.
     */
    @Override
    public void onCancel(DialogInterface dialog)
    {
        this.exitDocument();
    }

    /**
     * Only the input fragment is rebuilt, with a new OfficeInputView, so it adopts the new
     * configuration; a splash or file picker fragment is left as is. While the activity is paused
     * the new fragment waits in pendingFragment until onResume commits it.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (this.currentFragment instanceof XServerFragment)
        {
            Fragment newFragment = XServerFragment.newInstance(new OfficeInputView(this, this, this.showPerformance, 16), this.lastTitle, this.fullscreen);
            if (this.paused)
            {
                this.pendingFragment = newFragment;
            }
            else
            {
                this.currentFragment = newFragment;
                this.getFragmentManager().beginTransaction().replace(ResourceIds.Id.frame, this.currentFragment).commit();
                this.attachInputHost();
            }
        }
    }

    /**
     * Set only when onCreate gets as far as registerReceiver, which needs mounted storage.
     * onDestroy checks it because unregistering a receiver that was never registered throws
     * IllegalArgumentException.
     */
    private boolean receiverRegistered;

    /**
     * When an extension-installed broadcast arrives, it drops adManager, so closeDocument no
     * longer takes the ad path for this session.
     */
    private BroadcastReceiver extensionReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if (X11Activity.this.adManager != null)
            {
                X11Activity.this.adManager = null;
            }
        }
    };
    
    /**
     * The order matters: scheme handlers must exist before resolvePackage and run look them up;
     * the layout must be set before findViewById wires the pads; the handler and splash come
     * before anything that posts progress. If storage is not mounted, the method stops after the
     * error dialog: no receiver is registered and no service is bound. Otherwise it reports launch
     * details, then either binds the office service or shows the install dialog.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);
        
        // save for later use
        this.savedState = savedInstanceState;
        
        // prepare the scheme handlers
        this.schemeHandlers.put( ContentResolver.SCHEME_FILE, new ExternalStorageHandler() );
        // These handlers must be registered before resolvePackage below, which throws Error for a
        // URI scheme missing from the map.
        this.schemeHandlers.put( "private", new PrivateStorageHandler() );
        this.schemeHandlers.put( ContentResolver.SCHEME_CONTENT, new ContentUriHandler(this) );
        this.schemeHandlers.put( "dropbox", new DropboxFileHandler(this) );
        
        // initialize application state
        Intent intent = this.getIntent();
        Uri uri = intent.getData();
        
        // getCallingActivity is non-null only when the activity was started with
        // startActivityForResult. Otherwise the package comes from the URI's handler, or is this
        // app's own package when there is no URI.
        if (this.getCallingActivity() != null)
        {
            this.callingPackage = this.getCallingActivity().getPackageName();
        }
        else
        {
            this.callingPackage = this.resolvePackage(uri);
        }

        this.embedded = ExtensionApplication.getInstance2().isSupported(this.callingPackage);
        // FLAG_SECURE keeps the window's content out of screenshots and non-secure displays while
        // an embedded caller is in control.
        if (this.embedded)
            this.getWindow().addFlags( WindowManager.LayoutParams.FLAG_SECURE);

        // initialize cached data
        this.cacheManager = new CacheManager(this, this.executor);
        
        // set the content view
        this.setContentView(ResourceIds.Layout.main);
        
        // attach listeners to the buttons        
        for (int i = 0; i < keyCodeMap.size(); ++i)
        {
            View button = this.findViewById(keyCodeMap.keyAt(i));
            final int keyCode = keyCodeMap.valueAt(i);
            button.setOnClickListener( new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Each click is reported under its resource entry name. The key reaches
                        // the input view only while the input fragment is showing; taps on the
                        // splash or the picker send nothing.
                        OfficeBootstrap.reportEvent( X11Activity.this, "OnClick", X11Activity.this.getClass().getName(), X11Activity.this.getResources().getResourceEntryName(v.getId()), 0);
                        if (X11Activity.this.currentFragment instanceof XServerFragment)
                        {
                            ((XServerFragment)X11Activity.this.currentFragment).getInputView().pressKey(keyCode);
                        }
                    }                            
                }
            );
        }
        
        this.trackpadBack = this.findViewById( ResourceIds.Id.trackpad_back );
        this.trackpad = this.findViewById( ResourceIds.Id.trackpad );
        // The drag moves trackpadBack by the opposite of the finger delta, so the pad follows the
        // finger. Raw screen coordinates are used because they do not change as the pad itself
        // moves, and lastX and lastY are updated on each move so every scroll is incremental.
        this.trackpad.setOnTouchListener( new View.OnTouchListener() {
            
            private float lastX;
            private float lastY;
            
            @Override
            public boolean onTouch( View v, MotionEvent event ) 
            {
                boolean result = false;
                     
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    this.lastX = event.getRawX();
                    this.lastY = event.getRawY();
                    result = true;
                }
                else if (event.getAction() == MotionEvent.ACTION_MOVE)
                {
                    // drag the pad around
                    X11Activity.this.trackpadBack.scrollBy( (int)(this.lastX - event.getRawX()), (int)(this.lastY - event.getRawY()) );
                    this.lastX = event.getRawX();
                    this.lastY = event.getRawY();
                    result = true;
                }
                else if (event.getAction() == MotionEvent.ACTION_UP)
                {
                    // UP calls performClick even after a drag; this listener does not track
                    // movement the way the scroll area does.
                    result = v.performClick();
                }
                    
                return result;
            }                    
        });
        // Starts hidden; onTrackpadClick shows it.
        this.trackpad.setVisibility(View.GONE);
        
        // scroll
        final View trackpadScroll = this.findViewById( ResourceIds.Id.trackpad_scroll );
        final ToggleButton trackpadGrab = (ToggleButton)this.findViewById( ResourceIds.Id.trackpad_grab );
        final ToggleButton trackpadShift = (ToggleButton)this.findViewById( ResourceIds.Id.trackpad_shift );
        final ToggleButton trackpadControl = (ToggleButton)this.findViewById( ResourceIds.Id.trackpad_control );
        trackpadScroll.setOnTouchListener( new View.OnTouchListener() {
            
            // last tap
            private long lastTapTime;
            private boolean tapping;
            
            // drag (scroll) move
            private float lastX;
            private float lastY;
            private boolean moved;
    
            @Override
            public boolean onTouch( View v, MotionEvent event ) 
            {
                boolean result = false;
                // Modifier bitmask built from the toggles: shift adds 1, control 4, grab 8, so
                // shift plus grab gives 9. It is recomputed on every event, so a toggle changed
                // mid-gesture applies at once.
                int modifiers = (trackpadShift.isChecked() ? 1 : 0) | (trackpadControl.isChecked() ? 4 : 0) | (trackpadGrab.isChecked() ? 8 : 0);
                
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    this.lastX = event.getRawX();
                    this.lastY = event.getRawY();
                    this.moved = false;
                    // a second tap within 300 ms presses the left button
                    if ((System.currentTimeMillis()-this.lastTapTime) < 300)
                    {
                        // A DOWN within 300 ms of the previous DOWN presses mouse button 1 and
                        // marks tapping, so UP releases it; moves in between drag with the button
                        // held. lastTapTime is refreshed on every DOWN, so a third quick tap also
                        // counts as a second tap.
                        this.tapping = true;
                        if (X11Activity.this.currentFragment instanceof XServerFragment)
                        {
                            ((XServerFragment)X11Activity.this.currentFragment).getInputView().sendMouse( 1, true, modifiers, 0 );
                        }
                    }
                    else
                    {
                        this.tapping = false;
                    }
                    this.lastTapTime = System.currentTimeMillis();
                    result = true;
                }
                else if (event.getAction() == MotionEvent.ACTION_MOVE)
                {                    
                    float density = X11Activity.this.getResources().getDisplayMetrics().density;

                    if (X11Activity.this.currentFragment instanceof XServerFragment)
                    {
                        // Acceleration per move: a delta above 10 px is multiplied by 4, above 5
                        // px by 2, otherwise kept. A 12 px move becomes 48, 7 px becomes 14, 3 px
                        // stays 3, and the result is added to the pointer's current position.
                        float xMove = event.getRawX() - this.lastX;
                        if ( 10 < Math.abs(xMove) ) xMove = xMove * 4;
                        else if ( 5 < Math.abs(xMove) ) xMove = xMove * 2;
                        float yMove = event.getRawY() - this.lastY;
                        if ( 10 < Math.abs(yMove) ) yMove = yMove * 4;
                        else if ( 5 < Math.abs(yMove) ) yMove = yMove * 2;
                        ((XServerFragment)X11Activity.this.currentFragment).getInputView().setPointerPosition( ((XServerFragment)X11Activity.this.currentFragment).getInputView().getPointerX() + xMove, ((XServerFragment)X11Activity.this.currentFragment).getInputView().getPointerY() + yMove );
                    }
                    // The move threshold is 1.5 dp converted to pixels: at density 2 a move of 3
                    // px or more on either axis sets moved. It is compared against lastX and lastY
                    // before they are updated.
                    if (((1.5f * density) <= Math.abs(this.lastX - event.getRawX())) || ((1.5f * density) <= Math.abs(this.lastY - event.getRawY())))
                    {
                        this.moved = true;
                    }
                    this.lastX = event.getRawX();
                    this.lastY = event.getRawY();
                    result = true;
                }
                else if (event.getAction() == MotionEvent.ACTION_UP)
                {
                    // Three outcomes end here: a double tap releases button 1, a single tap
                    // without movement goes through performClick to the click listener below, and
                    // a drag ends with nothing sent.
                    if (this.tapping)
                    {
                        if (X11Activity.this.currentFragment instanceof XServerFragment)
                        {
                            ((XServerFragment)X11Activity.this.currentFragment).getInputView().sendMouse( 1, false, modifiers, 0 );
                        }
                    }
                    else if (!this.moved)
                        result = v.performClick();
                }
                return result;
            }                    
        });
        // Reached only through performClick from the touch listener above. It sends one full click
        // of button 1 with the current modifiers.
        trackpadScroll.setOnClickListener( new View.OnClickListener() {
            
            @Override
            public void onClick(View v)
            {
                OfficeBootstrap.reportEvent( X11Activity.this, "OnClick", X11Activity.this.getClass().getName(), X11Activity.this.getResources().getResourceEntryName(v.getId()), 0);
                int modifiers = (trackpadShift.isChecked() ? 1 : 0) | (trackpadControl.isChecked() ? 4 : 0) | (trackpadGrab.isChecked() ? 8 : 0);
                if (X11Activity.this.currentFragment instanceof XServerFragment)
                {
                    ((XServerFragment)X11Activity.this.currentFragment).getInputView().click( 1, modifiers );
                }
            }                            
        }
        );

        // right
        this.rightButton = ((Button)findViewById( ResourceIds.Id.trackpad_right ));
        // DOWN presses button 3 and UP releases it, each with the modifiers current at that
        // moment. setPressed is called by hand because returning true consumes the touch, so the
        // button does not show its pressed state by itself.
        this.rightButton.setOnTouchListener( new View.OnTouchListener() {
            
            @Override
            public boolean onTouch( View v, MotionEvent event ) 
            {
                boolean result = false;
                int modifiers = (trackpadShift.isChecked() ? 1 : 0) | (trackpadControl.isChecked() ? 4 : 0) | (trackpadGrab.isChecked() ? 8 : 0);
                
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    if (X11Activity.this.currentFragment instanceof XServerFragment)
                    {
                        ((XServerFragment)X11Activity.this.currentFragment).getInputView().sendMouse( 3, true, modifiers, 0 );
                    }
                    v.setPressed(true);
                    result = true;
                }
                else if (event.getAction() == MotionEvent.ACTION_UP)
                {
                    if (X11Activity.this.currentFragment instanceof XServerFragment)
                    {
                        ((XServerFragment)X11Activity.this.currentFragment).getInputView().sendMouse( 3, false, modifiers, 0 );
                    }
                    v.setPressed(false);
                    result = v.performClick();
                }
                return result;
            }                    
        });

        // left
        this.leftButton = ((Button)findViewById( ResourceIds.Id.trackpad_left ));
        // Works like the right button but for button 1. With grab checked it carries modifier bit
        // 8, and its label reads Move.
        this.leftButton.setOnTouchListener( new View.OnTouchListener() {
            
            @Override
            public boolean onTouch( View v, MotionEvent event ) 
            {
                boolean result = false;
                int modifiers = (trackpadShift.isChecked() ? 1 : 0) | (trackpadControl.isChecked() ? 4 : 0) | (trackpadGrab.isChecked() ? 8 : 0);
                
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    if (X11Activity.this.currentFragment instanceof XServerFragment)
                    {
                        ((XServerFragment)X11Activity.this.currentFragment).getInputView().sendMouse( 1, true, modifiers, 0 );
                    }
                    v.setPressed(true);
                    result = true;
                }
                else if (event.getAction() == MotionEvent.ACTION_UP)
                {
                    if (X11Activity.this.currentFragment instanceof XServerFragment)
                    {
                        ((XServerFragment)X11Activity.this.currentFragment).getInputView().sendMouse( 1, false, modifiers, 0 );
                    }
                    v.setPressed(false);
                    result = v.performClick();
                }
                return result;
            }                    
        });

        // updown
        findViewById( ResourceIds.Id.trackpad_updown ).setOnTouchListener( new View.OnTouchListener()
            {
                // The vertical drag here becomes discrete scroll steps: lastY moves in fixed steps
                // and follows the finger only roughly, and moved records whether any step was
                // sent.
                private float lastY;
                private boolean moved;
                
                @Override
                public boolean onTouch(View v, MotionEvent event)
                {
                    boolean result = false;
                    int modifiers = (trackpadShift.isChecked() ? 1 : 0) | (trackpadControl.isChecked() ? 4 : 0) | (trackpadGrab.isChecked() ? 8 : 0);
                    
                    if (event.getAction() == MotionEvent.ACTION_DOWN)
                    {
                        v.setPressed(true);
                        this.lastY = event.getRawY();
                        this.moved = false;
                        result = true;
                    }
                    else if (event.getAction() == MotionEvent.ACTION_MOVE)
                    {
                        // The step is 10 dp; at density 2 that is 20 px. A MOVE sends at most one
                        // step and shifts lastY by exactly one step, so the remainder carries
                        // over: with lastY 500 and the finger at 470, it scrolls up once and lastY
                        // becomes 480.
                        float delta = 10 * X11Activity.this.getResources().getDisplayMetrics().density;
                        if (delta < this.lastY - event.getRawY())
                        {
                            if (X11Activity.this.currentFragment instanceof XServerFragment)
                            {                                
                                ((XServerFragment)X11Activity.this.currentFragment).getInputView().scrollUp( modifiers );
                            }
                            this.lastY = this.lastY - delta;
                            this.moved = true;
                        }
                        else if ((this.lastY - event.getRawY()) < -delta)
                        {
                            if (X11Activity.this.currentFragment instanceof XServerFragment)
                            {                                
                                ((XServerFragment)X11Activity.this.currentFragment).getInputView().scrollDown( modifiers );
                            }
                            this.lastY = this.lastY + delta;                            
                            this.moved = true;
                        }
                        result = true;
                    }
                    else if (event.getAction() == MotionEvent.ACTION_UP)
                    {
                        v.setPressed(false);
                        // UP gives a click only if no scroll step was sent during the gesture.
                        if (!this.moved)
                            result = v.performClick();
                    }
                    
                    return result;
                }                    
            }
        );
        
        // update the UI according to the state of the toggle button
        trackpadGrab.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {
            
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {                                
                OfficeBootstrap.reportEvent( X11Activity.this, "OnClick", X11Activity.this.getClass().getName(), X11Activity.this.getResources().getResourceEntryName(buttonView.getId()), 0);
                // The grab toggle changes the labels and also adds bit 8 to every mouse event from
                // the trackpad controls; unchecked restores R and L.
                if (isChecked)
                {
                    X11Activity.this.rightButton.setText("Resize");
                    X11Activity.this.leftButton.setText("Move");
                }
                else
                {
                    X11Activity.this.rightButton.setText("R");
                    X11Activity.this.leftButton.setText("L");
                }                
            }
        });
        
        // initialize the cursor pad        
        this.numericPadBack = this.findViewById(ResourceIds.Id.numeric_pad_back);
        this.numericPad = this.findViewById(ResourceIds.Id.numeric_pad);
        // Drags the numeric pad the same way the trackpad drag works, by scrolling numericPadBack
        // with raw coordinate deltas; UP calls performClick.
        this.numericPad.setOnTouchListener( new View.OnTouchListener() {
            
            private float lastX;
            private float lastY;
            
            @Override
            public boolean onTouch( View v, MotionEvent event ) 
            {
                boolean result = false;
                     
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    this.lastX = event.getRawX();
                    this.lastY = event.getRawY();
                    result = true;
                }
                else if (event.getAction() == MotionEvent.ACTION_MOVE)
                {
                    // drag the pad around
                    X11Activity.this.numericPadBack.scrollBy( (int)(this.lastX - event.getRawX()), (int)(this.lastY - event.getRawY()) );
                    this.lastX = event.getRawX();
                    this.lastY = event.getRawY();
                    result = true;
                }
                else if (event.getAction() == MotionEvent.ACTION_UP)
                {
                    result = v.performClick();
                }
                    
                return result;
            }                    
        });
        // Starts hidden; onPadClick shows it.
        this.numericPad.setVisibility(View.GONE);
        
        // update the UI according to the state of the toggle button
        final View numericPadOn = this.findViewById(ResourceIds.Id.numeric_pad_on);
        final View numericPadOff = this.findViewById(ResourceIds.Id.numeric_pad_off);
        ToggleButton numPadLock = (ToggleButton)findViewById( ResourceIds.Id.numeric_pad_lock );
        numPadLock.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {
            
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {                                
                OfficeBootstrap.reportEvent( X11Activity.this, "OnClick", X11Activity.this.getClass().getName(), X11Activity.this.getResources().getResourceEntryName(buttonView.getId()), 0);
                if (isChecked)
                {
                    numericPadOn.setVisibility(View.VISIBLE);
                    numericPadOff.setVisibility(View.GONE);
                }
                else
                {
                    numericPadOn.setVisibility(View.GONE);
                    numericPadOff.setVisibility(View.VISIBLE);
                }                
            }
        });
        // The checked-change listener fires only on later changes, so the starting lock state is
        // applied here once by hiding the view that does not match.
        if (numPadLock.isChecked())
            numericPadOff.setVisibility(View.GONE);
        else
            numericPadOn.setVisibility(View.GONE);

        // store the name of the activity that started ourself
        if (intent.hasExtra("key.launched.by"))
            this.launchedBy = intent.getStringExtra("key.launched.by");
        
        // Read once here. The value is fixed for every OfficeInputView this activity creates,
        // including the ones rebuilt on configuration changes.
        this.showPerformance = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("ShowPerformance", false);
        
        // create the handler for Android/OpenOffice communication
        this.handler = new Handler();
        
        // set the splash window as the default content view
        this.currentFragment = SplashFragment.newInstance();
        // The splash is the first fragment, and reportProgress and the splash events update only
        // this fragment type.
        this.getFragmentManager().beginTransaction().replace(ResourceIds.Id.frame, this.currentFragment).commit();
        
        // measure the screen
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // The starting size comes from the default display; resize overwrites it later.
        // serverCallback and the open listener report these fields.
        this.screenWidth = dm.widthPixels;
        this.screenHeight = dm.heightPixels;
        
        // check requirements
        if (!Environment.MEDIA_MOUNTED.equalsIgnoreCase(Environment.getExternalStorageState()))
        {
            // Without mounted storage the error path is the only one: on a supported device the
            // session closes at once, otherwise the error dialog's OK exits.
            this.showErrorDialog("SD card is not mounted.");
        }
        else
        {
            // debug is true for professional or trial builds. It sets the value on the intent
            // reports, 100 instead of 0, and it turns off the interstitial below.
            boolean debug = ((ExtensionApplication)this.getApplication()).isProfessional() || ((ExtensionApplication)this.getApplication()).isTrial();

            if (uri != null)
            {
                if (uri.getScheme() != null)
                {
                    OfficeBootstrap.reportEvent(this, "Intent", "Uri", uri.getScheme(), debug ? 100 : 0);
                    if ("private".equals(uri.getScheme()))
                    {
                        OfficeBootstrap.reportEvent(this, "Intent", "Factory", uri.toString(), debug ? 100 : 0);
                    }
                }
                
                if (this.getIntent().getType() !=  null)
                {
                    OfficeBootstrap.reportEvent(this, "Intent", "Type", this.getIntent().getType(), debug ? 100 : 0);
                }
                
                if (this.launchedBy == null)
                {
                    if (this.getCallingActivity() != null)
                    {
                        OfficeBootstrap.reportEvent(this, "LaunchedBy", "External", this.callingPackage, debug ? 100 : 0);
                    }
                    else
                    {

                        OfficeBootstrap.reportEvent(this, "LaunchedBy", "External", "Other", debug ? 100 : 0);
                    }
                }
                else
                {
                    OfficeBootstrap.reportEvent(this, "LaunchedBy", "Internal", this.launchedBy, debug ? 100 : 0);
                }
            }

            Configuration c = this.getResources().getConfiguration();
            OfficeBootstrap.reportEvent(this, "Device", "Orientation", c.orientation == Configuration.ORIENTATION_LANDSCAPE ? "Landscape" : "Portrait", 0);

            if (c.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES)
            {
                OfficeBootstrap.reportEvent(this, "Device", "HardwareKeyboard", "Hidden", 0);
            } else if (c.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO)
            {
                OfficeBootstrap.reportEvent(this, "Device", "HardwareKeyboard", "Shown", 0);
            }
            else
            {
                OfficeBootstrap.reportEvent(this, "Device", "HardwareKeyboard", "Undefined", 0);
            }
            
            SharedPreferences preferences = this.getSharedPreferences("main", Context.MODE_PRIVATE);
            // Launch counter in the "main" preferences, starting at 1: the first launch reports 1
            // and stores 2. apply() writes the new value in the background.
            int counter = preferences.getInt("repeat_count", 1);
            
            OfficeBootstrap.reportEvent(this, "IME", android.provider.Settings.Secure.getString(this.getContentResolver(), android.provider.Settings.Secure.DEFAULT_INPUT_METHOD), String.valueOf(counter) , counter);

            preferences.edit().putInt("repeat_count", counter + 1).apply();

            // A "private" URI counts as launched from TopActivity. That makes closeDocument skip
            // starting TopActivity, and SET_CURRENT checks the scheme first, so it still reports
            // "New".
            if (uri != null && "private".equals(uri.getScheme()))
                this.launchedBy = TopActivity.class.getName();
        
            // ads only for non-professional, non-trial users
            if (!debug)
                this.adManager = ExtensionApplication.getInstance2().createInterstitialAd(this);
            
            // setup the broadcast receiver for installing a new Extension
            IntentFilter filter = new IntentFilter("aoo.android.ACTION_EXTENSION_INSTALLED");
            this.registerReceiver(this.extensionReceiver, filter);
            this.receiverRegistered = true;
                
            // connect the service to start OpenOffice and open the document
            int result = ExtensionApplication.getInstance2().checkInstallStatus(this);
            // Status 0 or -1 binds at once. Any other value shows the install dialog with request
            // code 100; onActivityResult handles its result, and cancelling it finishes the
            // activity.
            if ((result == 0) || (result == -1))
            {
                this.connectService();
            }
            else
            {
                ExtensionApplication.getInstance2().createDialog( result, X11Activity.this, 100 , new DialogInterface.OnCancelListener() {
                    
                    @Override
                    public void onCancel(DialogInterface arg0)
                    {
                        X11Activity.this.finish();
                    }
                }).show();
            }
        }
    }

    @Override
    protected void onDestroy()
    {   
        // Teardown order: the receiver goes first, then the office service through
        // closeDocument(false), then the window manager binding, the cache and the temp files. The
        // temp cutoff is 24*3600*1000 = 86,400,000 ms before now. The Abandon report and the
        // result broadcast come last, and destroyed is set only at the very end.
        super.onDestroy();
        
        // stop listening for installed extensions
        if (this.receiverRegistered)
            this.unregisterReceiver(this.extensionReceiver);
        
        // close the (possibly still open) document
        this.closeDocument(false);

        // disconnect the callback service
        if (this.serviceConnection != null)
        {
            try
            {
                // The callback is unregistered while the binding still exists. serviceConnection
                // is set only in START_MAIN; the binding is released even if xService never
                // connected or has disconnected.
                if (this.xService != null)
                    this.xService.unregisterListener(this.serverCallback);
            }
            catch (RemoteException ex) 
            {
                OfficeBootstrap.reportError( this.getApplication(), ex );
            }
            this.unbindService(this.serviceConnection);
            this.serviceConnection = null;
        }
        
        // remove all files we've cached
        this.cacheManager.clearCache();            
        
        // clear all files older than 24 hours from the temp folder 
        OfficeBootstrap.deleteFilesOlderThan( OfficeBootstrap.getTempDir(this, this.embedded), System.currentTimeMillis()-24*3600*1000 );

        // Abandon is reported unless a save event or setBusy(false) cleared the flag; without a
        // SET_CURRENT the event falls back to "UnknownDocument".
        if (this.reportAbandon)
        {
            if (this.documentName != null)
                OfficeBootstrap.reportEvent(this, this.documentName, "Abandon", this.callingPackage, 0);
            else
                OfficeBootstrap.reportEvent(this, "UnknownDocument", "Abandon", this.callingPackage, 0);
        }
        
        // notify others we are to die
        if (ExtensionApplication.getInstance2().isSupportedDevice())
        {
            // Only supported devices get the broadcast. Unless onStopped or showErrorDialog
            // changed them, it carries false and "no result".
            Intent intent = new Intent("aoo.android.NOTIFY_ONDESTROY");
            intent.putExtra("aoo.android.NOTIFY_ONDESTROY.RESULT", success);
            intent.putExtra("aoo.android.NOTIFY_ONDESTROY.MESSAGE", resultMessage);
            this.sendBroadcast(intent);
        }
        
        this.destroyed = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean result = false;
        
        // The back key is always consumed here: in the file picker it resets the picker, and
        // elsewhere it does nothing, so back never closes this activity. Other keys go to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            if ((this.currentFragment instanceof FilePickerFragment))
                ((FilePickerFragment)this.currentFragment).resetPicker();
            result = true;
        }
        return result ? true : super.onKeyDown(keyCode, event);
    }
    
    @Override
    protected void onPause()
    {
        super.onPause();
        
        // The host is removed first, so the input view stops using this activity while it is in
        // the background; onResume gives it back through attachInputHost.
        if (this.currentFragment instanceof XServerFragment)
            ((XServerFragment)this.currentFragment).getInputView().removeHost(this);
        
        // The document is saved only after a successful load; before SET_CURRENT there is nothing
        // to save.
        if ((this.officeService != null) && this.launchSucceeded)
        {
            try
            {
                this.officeService.save();
            }
            catch (RemoteException ex)
            {
                OfficeBootstrap.reportError( this.getApplication(), ex );
            }
        }
        
        // An embedded session ends on every pause. adManager is cleared first so closeDocument
        // skips the ad path, and Quit is dispatched before exitDocument unbinds the service.
        if (this.embedded)
        {
            this.adManager = null;
            if (this.officeService != null)
            {
                try
                {
                    this.officeService.queryDispatch(".uno:Quit");
                }
                catch (RemoteException ex)
                {
                    OfficeBootstrap.reportError( this.getApplication(), ex );
                }
            }
            this.exitDocument();
        }
        
        // Set last. Posted error dialogs, START_EXECUTE and onConfigurationChanged check it to
        // choose between acting now and deferring.
        this.paused = true;
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
        
        // paused is cleared before the pending fragment is committed, so any event handled
        // afterwards commits directly instead of parking another fragment.
        this.paused = false;
        if (this.pendingFragment != null)
        {
            this.currentFragment = this.pendingFragment;
            this.getFragmentManager().beginTransaction().replace(ResourceIds.Id.frame, this.currentFragment).commit();
            this.pendingFragment = null;
        }
        // onPause removed the input view's host.
        this.attachInputHost();
        
        if (this.officeService != null)
        {
            try
            {
                // Same keyEvent pair as in resize, followed by setFocusOnCurrent().
                this.officeService.keyEvent( 65, true, 8 );
                this.officeService.keyEvent( 65, false, 8 );
                // Focus is restored on the current document after the keyEvent pair; a
                // RemoteException is only reported and does not end the session.
                this.officeService.setFocusOnCurrent();
            }
            catch (RemoteException ex)
            {
                OfficeBootstrap.reportError( this.getApplication(), ex );
            }
        }
    }

    /**
     * Adds nothing to the bundle. A restored activity still gets a non-null bundle in onCreate,
     * and run treats it as a restart that does not reopen the intent URI.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service)
    {
        // The proxy is stored and registered with the application before run is queued, so run and
        // countActiveClients already see this client.
        this.officeService = IOpenOffice.Stub.asInterface(service);
        ExtensionApplication.getInstance2().addClient(this.officeService);
        this.executor.execute(this);
    }

    @Override
    public void onServiceDisconnected(ComponentName name)
    {
        // The client is removed only if closeDocument has not already done it. The activity then
        // finishes; it does not try to reconnect.
        if (this.officeService != null)
        {
            ExtensionApplication.getInstance2().removeClient(this.officeService);
            this.officeService = null;
        }

        this.finish();
    }

    /**
     * A null URI resolves to this app's own package. An unregistered scheme throws Error, which
     * nothing in onCreate catches. Any other URI asks its handler, with "Unknown" as the fallback
     * name.
     */
    private String resolvePackage(Uri uri)
    {
        String resolved = null;
        
        // resolve the name of the calling package
        if (uri == null)
        {
            resolved = this.getPackageName();
        }
        else if (!this.schemeHandlers.containsKey(uri.getScheme()))
        {
            throw new Error( "unsupported scheme: " + uri.getScheme() );
        }
        else
        {
            resolved = this.schemeHandlers.get(uri.getScheme()).resolveSourceName(uri,"Unknown");
        }
        return resolved;

    }
    
    @Override
    public String getDocumentName() {
        return this.documentName;
    }
    
    /**
     * Runs on the UI thread, because onDocumentEvent posts each call to the handler, so events are
     * handled in arrival order. It dispatches on the exact event name; unknown names and
     * OPEN_SPLASH do nothing.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void handleEvent( String name, String value, int number, long time )
    {
        if ("aoo.android.event.START_MAIN".equals(name))
        {            
            this.reportProgress( 40, ResourceIds.StringRes.starting_window_manager );
            Intent intent = new Intent( this, WindowManagerService.class );
            // The connection is kept in a field so onDestroy can unbind it. Once connected, it
            // registers settings and serverCallback, through which the window manager asks for
            // size, focus and activity state.
            this.serviceConnection = new ServiceConnection()
            {
                @Override
                public void onServiceConnected( ComponentName name, IBinder service )
                {
                    X11Activity.this.xService = IWindowManager.WindowManagerStub.asInterface(service);
                    try
                    {
                        X11Activity.this.xService.registerListener(X11Activity.this.settings,X11Activity.this.serverCallback);
                    }
                    catch (RemoteException ex)
                    {
                        OfficeBootstrap.reportError( X11Activity.this.getApplication(), ex );
                    }
                }

                @Override
                public void onServiceDisconnected( ComponentName name )
                {
                    X11Activity.this.xService = null;
                }
            };
            this.bindService( intent, this.serviceConnection, Context.BIND_AUTO_CREATE );
            
            // On supported devices the keyEvent pair is sent at once, after 10 s and after 20 s.
            // The document is closed after 3 minutes (180,000 ms) in any case.
            if (ExtensionApplication.getInstance2().isSupportedDevice())
            {
                // One Runnable is posted three times. Each run sends the keyEvent pair only if the
                // office service is still bound at that moment.
                final Runnable r = new Runnable()
                {
                    @Override
                    public void run() 
                    {
                        if (X11Activity.this.officeService != null)
                        {
                            try 
                            {
                                X11Activity.this.officeService.keyEvent(9, true, 0);
                                X11Activity.this.officeService.keyEvent(9, false, 0);
                            }
                            catch (RemoteException ex)
                            {
                                OfficeBootstrap.reportError( X11Activity.this.getApplication(), ex );
                            }
                        }
                    }
                };
                
                this.handler.post(r);
                this.handler.postDelayed(r,10000);
                this.handler.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        X11Activity.this.exitDocument();
                    }                            
                }
                , 
                3 * 60 * 1000 );
                this.handler.postDelayed(r,20000);
            }
        }
        else if ("aoo.android.event.START_EXECUTE".equals(name))
        {
            // A single view serves whichever fragment is built. While paused, the fragment waits
            // in pendingFragment, but the host is set on the view right away unless the document
            // is read-only or this is X11PCActivity.
            OfficeInputView view = new OfficeInputView(this, this, this.isShowPerformance(),16);
            if (this.paused)
            {
                this.pendingFragment = XServerFragment.newInstance(view, this.lastTitle, this.fullscreen);
            }
            else
            {
                this.currentFragment = XServerFragment.newInstance(view, this.lastTitle, this.fullscreen);
                this.getFragmentManager().beginTransaction().replace(ResourceIds.Id.frame, this.currentFragment).commit();
            }
            if (this.readOnly || (this instanceof X11PCActivity))
            {
                // no InputView
            }
            else
            {
                view.setHost(this);
            }
        }
        else if ("aoo.android.event.END_EXECUTE".equals(name))
        {
            // The input fragment is removed with commitAllowingStateLoss, which is allowed even
            // after onSaveInstanceState. currentFragment becomes null, so every later instanceof
            // check fails and the pad and trackpad inputs do nothing.
            if ((this.currentFragment instanceof XServerFragment) && !this.destroyed)
            {
                ((XServerFragment)this.currentFragment).getInputView().removeHost(this);
                this.getFragmentManager().beginTransaction().remove(this.currentFragment).commitAllowingStateLoss();
                this.currentFragment = null;
            }
            this.numericPad.setVisibility(View.GONE);
            this.trackpad.setVisibility(View.GONE);
        }
        else if ("aoo.android.event.END_MAIN".equals(name))
        {
            // END_MAIN closes the document 60 s (60,000 ms) later, whatever happens in between.
            this.handler.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    X11Activity.this.exitDocument();
                }                
            }
            , 
            60 * 1000 );
        }
        else if ("aoo.android.event.OPEN_SPLASH".equals(name))
        {
        }
        else if ("aoo.android.event.CLOSE_SPLASH".equals(name))
        {
            // on supported devices save a screenshot and quit, only once
            if (ExtensionApplication.getInstance2().isSupportedDevice() && !this.splashClosed)
            {
                try
                {
                    // The bitmap has the stored screen size in RGB_565 at 2 bytes per pixel; 1080
                    // x 1920 takes about 4 MB. It is written as JPEG at quality 80 to x11.jpg in
                    // the root of external storage, and an IOException is ignored.
                    Bitmap bitmap = Bitmap.createBitmap( this.screenWidth, this.screenHeight, Bitmap.Config.RGB_565 );
                    XServerNative.drawBitmap( bitmap, 0, 0 );
                    final File output = new File( Environment.getExternalStorageDirectory(), "x11.jpg" );
                    System.out.println("saved ... " + output.getAbsolutePath());
                    FileOutputStream stream = new FileOutputStream( output );
                    try 
                    {
                        bitmap.compress( Bitmap.CompressFormat.JPEG, 80, stream);
                        stream.flush();
                    } 
                    finally 
                    {
                        stream.close();
                    }
                }
                catch (IOException ex)
                {                    
                }                
                                                
                // After 10 s the Quit command is dispatched, or the activity finishes if the
                // service is gone. After 30 s exitDocument runs in either case.
                this.handler.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (X11Activity.this.officeService != null)
                        {
                            try 
                            {
                                X11Activity.this.officeService.queryDispatch(".uno:Quit");
                            }
                            catch (RemoteException ex)
                            {
                                ex.printStackTrace();
                            }
                        }
                        else
                        {
                            X11Activity.this.finish();
                        }
                    }                            
                }
                , 
                10 * 1000 );                
                this.handler.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        X11Activity.this.exitDocument();
                    }                            
                }
                , 
                30 * 1000 );
                
                // do it only once
                this.splashClosed = true;
            }
        }
        else if ("aoo.android.event.SET_SPLASH_PROGRESS".equals(name))
        {
            // Splash progress from the office maps 0..100 onto 50..100 with integer division: a
            // number of 37 gives 50 + 18 = 68.
            if (this.currentFragment instanceof SplashFragment)
            {
                ((SplashFragment)this.currentFragment).setProgress( 50 + (number / 2));
            }
        }
        else if ("aoo.android.event.SET_SPLASH_TEXT".equals(name))
        {
            if (this.currentFragment instanceof SplashFragment)
            {
                ((SplashFragment)this.currentFragment).setMessage(value);
            }
        }
        else if ("aoo.android.event.SAVEDOCDONE".equals(name))
        {
            // Either save event stops the Abandon report; a plain save reports the calling
            // package, and Save As reports "Unknown".
            OfficeBootstrap.reportEvent(this, this.documentName, "Save", this.callingPackage, 0);
            this.reportAbandon = false;
        }
        else if ("aoo.android.event.SAVEASDOCDONE".equals(name))
        {
            OfficeBootstrap.reportEvent(this, this.documentName, "Save", "Unknown", 0);
            this.reportAbandon = false;
        }
        else if ("aoo.android.event.PRINT".equals(name))
        {
            // print only if we're not embedded
            if (!this.embedded)
            {
                // From API 19 this only calls postPageCount() on the service; the print job
                // itself is created on PAGE_COUNT. Below 19 only an information dialog is shown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                {
                    // The page count is requested only while the input fragment shows and the
                    // service is bound; the answer arrives later as PAGE_COUNT.
                    if ((this.currentFragment instanceof XServerFragment) && (this.officeService != null))
                        try 
                        {
                            this.officeService.postPageCount();
                        }
                        catch (RemoteException ex)
                        {
                            OfficeBootstrap.reportError( this.getApplication(), ex );
                        }
                }
                else
                {
                    new AlertDialog.Builder( new ContextThemeWrapper( X11Activity.this, ResourceIds.Style.AppTheme_Light ) )
                        .setTitle(ResourceIds.StringRes.STR_SVT_PRNDLG_PRINTING)
                        .setMessage(ResourceIds.StringRes.dialog_print)
                        .setPositiveButton( ResourceIds.StringRes.STR_OK ,
                            new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                }
                        })
                        .show();
                }
            }
        }
        else if ("aoo.android.event.PAGE_COUNT".equals(name))
        {
            // A number of -1 means the document cannot be printed. Any other value is the page
            // count that PrintExportAdapter receives, together with value and "print.pdf". A job
            // still pending is failed before the new one replaces it.
            if ((((XServerFragment)this.currentFragment).getInputView() != null) && (this.officeService != null))
            {
                if (number == -1)
                {
                    Toast.makeText( this, "This document is not supported printing." , Toast.LENGTH_LONG).show();
                }
                else
                {
                    // obtain a PrintManager
                    PrintManager printManager = (PrintManager)this.getSystemService( Context.PRINT_SERVICE );
                    if (printManager == null)
                    {
                        Toast.makeText( this, "Your device is not supported printing." , Toast.LENGTH_LONG).show();
                    }
                    else
                    {
                        // abandon a pending print job before making a new one
                        if (this.printJob != null)
                            this.printJob.notifyFailure();
                        this.printJob = new PrintExportAdapter( this, this.officeService, value, "print.pdf", number );                    
                        printManager.print( "print", this.printJob, null);
                    }
                }
            }
        }
        else if ("aoo.android.event.EXPORT_FINISHED".equals(name))
        {
            // EXPORT_FINISHED and EXPORT_FAILED always act on the most recent adapter; printJob is
            // never set back to null.
            if (this.printJob != null)
                this.printJob.startWriting();
        }
        else if ("aoo.android.event.EXPORT_FAILED".equals(name))
        {
            if (this.printJob != null)
                this.printJob.notifyFailure();
        }
        else if ("aoo.android.event.SHOW_FULLSCREEN".equals(name))
        {
            // add/remove fullscreen
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            {
                // The current flags are read first so unrelated bits survive. Each flag is added
                // or removed only from the API level where it exists: hide navigation from 14,
                // fullscreen from 16, immersive sticky from 19.
                int uiOpts = this.getWindow().getDecorView().getSystemUiVisibility();
                this.fullscreen = number == 1;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                {
                    if (this.fullscreen)
                        uiOpts |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                    else
                        uiOpts &= ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) 
                {
                    if (this.fullscreen)
                        uiOpts |= View.SYSTEM_UI_FLAG_FULLSCREEN;
                    else
                        uiOpts &= ~View.SYSTEM_UI_FLAG_FULLSCREEN;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                {
                    if (this.fullscreen)
                        uiOpts |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                    else
                        uiOpts &= ~View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                }
                // The fragment is told as well, and the field keeps the mode for fragments created
                // later.
                if (this.currentFragment instanceof XServerFragment)
                {
                    ((XServerFragment)this.currentFragment).setFullscreen(this.fullscreen);
                }
                this.getWindow().getDecorView().setSystemUiVisibility(uiOpts);
            }
        }
        else if ("aoo.android.event.SET_CURRENT".equals(name))
        {
            // The first SET_CURRENT marks the launch as succeeded and reports its cause: no intent
            // data gives "PCStyle", a "private" URI "New", a set launchedBy "Open", anything else
            // "DirectOpen".
            if (this.documentName == null)
            {
                this.launchSucceeded = true;
                this.documentName = value;
                String cause = this.getIntent().getData() == null ? "PCStyle" : "private".equals( this.getIntent().getData().getScheme() ) ? "New" : this.launchedBy != null ? "Open" : "DirectOpen";
                OfficeBootstrap.reportEvent(this, this.documentName, cause, this.callingPackage, 0);
            }
            else
            {
                this.documentName = value;
            }
        }
        else if ("aoo.android.event.REQUEST_RESTART".equals(name))
        {   
            // An information dialog only: it cannot be cancelled, and OK just dismisses it without
            // restarting anything.
            new AlertDialog.Builder( new ContextThemeWrapper( X11Activity.this, ResourceIds.Style.AppTheme_Light ) )
                .setTitle(ResourceIds.StringRes.STR_ERROR_RESTARTREQUIRED)
                .setMessage( ResourceIds.StringRes.par_id0220200911174493 )
                .setCancelable(false)
                .setPositiveButton( ResourceIds.StringRes.STR_OK , 
                    new DialogInterface.OnClickListener() 
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which) 
                        {
                        }
                    }
                )
                .show();                
        }
    }
    
    /**
     * Window manager callbacks. updateTitle stores the document flags on the binder thread, where
     * isLoadingOrModified and onQuit read them, and posts all fragment work to the handler. The
     * size getters, getPid, getFocusedPid and isActive answer straight from the activity's fields
     * and the office service.
     */
    private IWindowManagerListener serverCallback = new IWindowManagerListener.WindowManagerListenerStub()
    {
        @Override
        public void updateTitle( final String title, boolean modified, boolean canSave, boolean canUndo )
        {
            X11Activity.this.modified = modified;
            X11Activity.this.canSave = canSave;
            X11Activity.this.canUndo = canUndo;
            
            X11Activity.this.handler.post( new Runnable()
            {
                @Override
                public void run()
                {
                    if (X11Activity.this.currentFragment instanceof XServerFragment)
                    {
                        ((XServerFragment)X11Activity.this.currentFragment).setTitle(title);
                    }
                    // The keyEvent pair is sent only when the title changes. lastTitle is updated
                    // after the comparison.
                    if (!title.equals(X11Activity.this.lastTitle) && (X11Activity.this.officeService != null))
                    {
                        try
                        {
                            X11Activity.this.officeService.keyEvent( 65, true, 8 );
                            X11Activity.this.officeService.keyEvent( 65, false, 8 );
                        }
                        catch (RemoteException ex)
                        {
                            X11Activity.this.reportError(ex);
                        }
                    }
                    // Fragments built later through showInputFragment, onConfigurationChanged or
                    // START_EXECUTE start with this title.
                    X11Activity.this.lastTitle = title;
                }
            });
        }
    
        @Override
        public int getWidth()
        {
            return X11Activity.this.screenWidth;
        }
    
        @Override
        public int getHeight()
        {
            return X11Activity.this.screenHeight;
        }

        @Override
        public int getPid()
        {
            // The activity's hashCode serves as the id; it is not an operating-system process id.
            return X11Activity.this.hashCode();
        }

        @Override
        public int getFocusedPid() throws RemoteException
        {
            IOpenOffice service = X11Activity.this.officeService;
            // The field is read once into a local, so a disconnect in between cannot turn the call
            // into a null dereference; 0 is returned when no service is bound.
            return service != null ? service.getProcessId() : 0;
        }

        @Override
        public boolean isActive()
        {
            // Active only while the activity is not paused.
            return !X11Activity.this.paused;
        }
    };

    /**
     * Runs on the executor once per onServiceConnected. It picks a display, clears the security
     * folder, makes a local copy of the document where needed, builds Settings and the log file,
     * starts the X server on first use, works out read-only, and opens the document. Any
     * Throwable, including the unsupported-scheme Error, ends in reportError.
     */
    @Override
    public void run()
    {
        Uri uri = null;
        this.reportProgress( 0, ResourceIds.StringRes.initializing );        
        try
        {
        XServerThread xthread = ((ExtensionApplication)this.getApplication()).getXServerThread();
        int display;
        if (xthread != null)
        {
            display = xthread.getDisplay();
        }
        else
        {
            OfficeBootstrap.loadXServerLibraries();
            // An existing X server thread keeps its display number; otherwise the libraries are
            // loaded and a random display from 6000 to 15999 is chosen, since nextInt(10000)
            // returns 0 to 9999.
            display = 6000 + new Random().nextInt(10000);
        }
            // cleanup the security folder from a previous start
            final File secDir = OfficeBootstrap.getSecurityDir(this);
            // Leftovers from an earlier start are removed before Settings and the X server are
            // created.
            if (secDir.exists())
            {
                OfficeBootstrap.deleteRecursively(secDir);
            }
            
            // determine the file schemes
            boolean useZeroCopy = !(this instanceof X11PCActivity);
            if (this.savedState == null)
            {
                // Only a fresh start opens the intent URI; after a restore uri stays null and
                // openDocument receives null.
                uri = this.getIntent().getData();
            }
            if (uri != null)
            {
                DocumentExporter handler = this.schemeHandlers.get( uri.getScheme() );                
                if (handler == null)
                {
                    throw new Error( "unsupported scheme: " + uri.getScheme() );
                }
                else if (handler.isAvailable())
                {
                    // An available handler downloads a local copy, registers it with cacheManager
                    // and replaces uri with the copy's file URI, so the file checks below look at
                    // the copy.
                    this.reportProgress( 10, ResourceIds.StringRes.downloading );
                    File target = handler.downloadLocalCopy( uri, OfficeBootstrap.getSchemeDir(this, uri.getScheme(), this.embedded), null );
                    this.cacheManager.addFile( uri, target, handler );   
                    uri = Uri.fromFile(target);                        
                    useZeroCopy = true;
                }
                else if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()))
                {
                    // we can open all cached documents
                    String privatePath = OfficeBootstrap.getSchemeDir(this, ContentResolver.SCHEME_CONTENT, false).getAbsolutePath() + "/";
                    // The trailing slash keeps sibling directories out: with content directory D,
                    // "D/a.odt" matches while "Dx/a.odt" does not.
                    if (uri.getPath().startsWith(privatePath))
                    {
                        useZeroCopy = true;
                    }
                    else if ("com.dropbox.android".equals(this.callingPackage))
                    {
                        useZeroCopy = true;
                    }
                }
            }

            // create settings object  
            this.settings = new Settings(this, display, this.embedded, useZeroCopy, (this instanceof X11PCActivity), ExtensionApplication.getInstance2().countActiveClients() > 1, this.savedState != null);
        
            // write the log to a separate file only in security mode
            if (this.settings.getSecurityMode())
            {
                // Settings marks a second client when more than one is registered, this activity's
                // own included. In security mode the old info file is deleted and becomes the log
                // target; otherwise file logging is turned off with null.
                final File infoFile = OfficeBootstrap.getInfoFile( this );
                if (infoFile.exists())
                    infoFile.delete();
                SALNativeDispatcher.setLogFile( infoFile );
            }
            else
            {
                SALNativeDispatcher.setLogFile( null );
            }

            // start the X server
            if (xthread == null)
            {
                // Only the first session in the process starts an X server. The environment and
                // office files are set up before the daemon thread starts, and the thread is
                // stored on the application so later activities reuse it and its display.
                XServerNative xserver = new XServerNative();
                // initialize the environment
                OfficeBootstrap.setEnvironment(this, this.settings, xserver);
                
                // initialize OpenOffice profile and libraries
                OfficeBootstrap.initOfficeFiles( this );
                
                xthread = new XServerThread( this, xserver, display, 16 );
                xthread.setDaemon(true);                     
                xthread.start();                   
                ((ExtensionApplication)this.getApplication()).setXServerThread(xthread);             
            }
            
            this.reportProgress( 30, ResourceIds.StringRes.starting_openoffice );        

            // Read-only starts from the "read_only" extra, false by default; the checks below can
            // only switch it on.
            this.readOnly = this.getIntent().getBooleanExtra("read_only", false);
            
            // open local files read-only if they cannot be written
            if ((uri != null) && ContentResolver.SCHEME_FILE.equals(uri.getScheme()))
            {
                File file = new File(uri.getPath());
                // A local file that reports it is not writable opens read-only. Otherwise opening
                // it in "rw" mode tests real write access, and an IOException also forces
                // read-only.
                if (!file.canWrite())
                {
                    this.readOnly = true;
                }
                else
                {
                    // we might have no permissions on external SD to open read/write
                    try 
                    {
                        RandomAccessFile r = new RandomAccessFile(file, "rw");
                        try 
                        {
                            r.getFD();
                        }
                        finally 
                        {
                            r.close();
                        }
                    }
                    catch (IOException ex) 
                    {
                        this.readOnly = true;
                    }
                }
            }

            // make the document readonly
            if (this.embedded && !ExtensionApplication.getInstance2().isLicensed())
                this.readOnly = true;
            
            // uri may be null here, after a restore or without intent data. Listener callbacks can
            // arrive off the UI thread, so only onDocumentEvent and onStopped post to the handler.
            this.officeService.openDocument( uri, this.readOnly, this.settings, new IOpenOfficeListener.Stub()
            {
                
                @Override
                public void onStarted() 
                {
                }
    
                @Override
                public void onPointerChanged( int shape ) 
                {
                    // Unlike document events, the cursor shape is applied straight away without
                    // posting to the handler, and only while the input fragment exists.
                    if (X11Activity.this.currentFragment instanceof XServerFragment)
                    {
                        ((XServerFragment)X11Activity.this.currentFragment).getInputView().loadCursor( X11Activity.this, shape );
                    }                    
                }
    
                @Override
                public void onFilePicked( FilePickerController controller ) throws RemoteException
                {
                    SALNativeDispatcher.info("openoffice/java", "onExecute(FilePickerController)\n");
                    
                    // The application's picker goes first. If it declines, an embedded session
                    // reports a cancel with a null controller; otherwise the built-in picker
                    // fragment replaces the frame, and saveController later switches back.
                    if (!ExtensionApplication.getInstance2().pickFile(X11Activity.this, controller, X11Activity.this))
                    {
                        // use the default mechanism only if not embedded
                        if (X11Activity.this.embedded)
                        {
                            // we have to notify cancel
                            if (X11Activity.this.officeService != null)
                                X11Activity.this.officeService.setFilePicker(null);
                        }
                        else
                        {
                            X11Activity.this.currentFragment = FilePickerFragment.newInstance(controller);
                            X11Activity.this.getFragmentManager().beginTransaction().replace(ResourceIds.Id.frame, X11Activity.this.currentFragment).commit();
                        }
                    }
                }
    
                @Override
                public void onMessage( String message )
                {
                    SALNativeDispatcher.info("openoffice/java", "onError: " + message + "\n");
                    // Every office error message goes through showErrorDialog, so it ends the
                    // session.
                    X11Activity.this.showErrorDialog(message);
                }
    
                @Override
                public void onOpen( String url, String path )
                {
                    SALNativeDispatcher.info("openoffice/java", "onOpen\n");
                    // Three branches: mailto shares the file at path, http and https open in a
                    // viewer, and anything else opens by MIME type. A URL with no known extension
                    // goes through showErrorDialog and so ends the session.
                    Uri uri = Uri.parse(url);
                    // mailto composes nothing here. It shares the file named by path as an
                    // attachment, and only when not embedded.
                    if ( "mailto".equals(uri.getScheme()) )
                    {
                        if (!X11Activity.this.embedded)
                        {
                            Intent intent = new Intent( Intent.ACTION_SEND );
                            intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED );
                            intent.setType("message/rfc822"); 
                            intent.putExtra( Intent.EXTRA_STREAM, Uri.fromFile(new File(path)) ); 
                            try
                            {
                                X11Activity.this.startActivity( Intent.createChooser( intent, "Send mail..." ) );
                            }
                            catch (ActivityNotFoundException ex)
                            {
                                OfficeBootstrap.reportError( X11Activity.this.getApplication(), ex );
                            }                            
                        }
                    }
                    else if ( "http".equals(uri.getScheme()) || "https".equals(uri.getScheme()) )
                    {
                        // A missing viewer is only reported through OfficeBootstrap; the user sees
                        // nothing and the session continues.
                        Intent intent = new Intent( Intent.ACTION_VIEW );
                        intent.setData(Uri.parse(url));              
                        try 
                        {
                            X11Activity.this.startActivity( intent );
                        }
                        catch (ActivityNotFoundException ex)
                        {
                            OfficeBootstrap.reportError( X11Activity.this.getApplication(), ex );
                        }                            
                    }
                    else
                    {   
                        Intent intent = new Intent( Intent.ACTION_VIEW );
                        String ext = FileTypes.getExtension(url);
                        if (ext != null)
                        {
                            String mediaType = FileTypes.getMimeType(ext);
                            if (mediaType == null)
                            {
                                X11Activity.this.showErrorDialog("unkown extension: " + ext );
                                return;
                            }
                            intent.setDataAndType(uri, mediaType );
                        }
                        else
                        {
                            X11Activity.this.showErrorDialog("bad url: " + url );
                            return;
                        }
                        try 
                        {
                            X11Activity.this.startActivity( intent );
                        }
                        catch (ActivityNotFoundException ex)
                        {
                            OfficeBootstrap.reportError( X11Activity.this.getApplication(), ex );
                        }                        
                    }
                }
    
                @Override
                public void onDocumentEvent(final String name, final String value, final int number, final long time) 
                {
                    // Posting keeps every event on the UI thread in arrival order; handleEvent
                    // receives time but does not read it.
                    X11Activity.this.handler.post( new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            X11Activity.this.handleEvent( name, value, number, time );
                        }
                    });
                }
                
                // we're not on UI thread here!
                @Override
                public void onStopped()
                {
                    SALNativeDispatcher.info("openoffice/java", "onFinish\n");
                    // The result fields are set before the exit is posted, so the broadcast in
                    // onDestroy reports success.
                    X11Activity.this.success = true;
                    X11Activity.this.resultMessage = "";
                    X11Activity.this.handler.post( new Runnable() {

                        @Override
                        public void run() 
                        {
                            X11Activity.this.exitDocument();
                        }                        
                    });
                }

                @Override
                public int getDisplayWidth()
                {
                    // The current screen size, the same values resize stores.
                    return X11Activity.this.screenWidth;
                }
                
                @Override
                public int getDisplayHeight()
                {
                    return X11Activity.this.screenHeight;
                }
            });
        }
        catch (Throwable ex)
        {
            // The stack trace is printed and the message shown; on supported devices that ends the
            // session at once, elsewhere the dialog's OK ends it.
            ex.printStackTrace();
            this.reportError(ex);
        }
    }
}
