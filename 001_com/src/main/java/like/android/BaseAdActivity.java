/*
 * Base activity that puts an AdController into the ad_layout view and ties the ads' lifetime to
 * the activity. onCreate sets the layout, registers a receiver for installed extensions and asks
 * the application for the install status. If the status allows it, onCreate calls setupAds;
 * otherwise it shows the application's dialog and rechecks in onActivityResult. setupAds picks an
 * ad factory by screen size and orientation and subscribes this activity as the listener. The
 * pause, resume and destroy callbacks forward to the controller while it exists, and the receiver
 * tears it down after an extension install.
 */
package like.android;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.pelrefen.res.R;

public abstract class BaseAdActivity extends BaseActivity implements AdListener2 {
    /**
     * Request code passed to createDialog; onActivityResult matches it to recheck the install
     * status.
     */
    protected static final int ACTION_CHECK_INSTALL = 100;
    private LinearLayout adLayout;
    private AdController adController;
    /**
     * Set by onAdLoaded and never reset here; subclasses read it through isAdLoaded.
     */
    private boolean adLoaded = false;
    /**
     * Registered in onCreate and unregistered in onDestroy, so it only fires while the activity
     * exists. It hides the ad layout only for professional or trial users, but it destroys any
     * controller on every broadcast and clears the field, so later lifecycle callbacks skip it.
     */
    private BroadcastReceiver extensionReceiver = new BroadcastReceiver() {
        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        @Override
        public void onReceive(Context context, Intent intent) {
            if (null != adLayout &&
                (((ExtensionApplication)getApplication()).isProfessional() ||
                 ((ExtensionApplication)getApplication()).isTrial())) {
                adLayout.setVisibility(View.GONE);
            }
            // Destroy ads (if any)
            if (null != adController) {
                adController.destroy();
                adController = null;
            }
            // invalidateOptionsMenu exists from API 11, so the options menu is rebuilt (for
            // example TopActivity hiding its pro item) only on those versions.
            if (Build.VERSION_CODES.HONEYCOMB <= Build.VERSION.SDK_INT) {
                invalidateOptionsMenu();
            }
        }
    };

    /**
     * With disable true, the ad layout is hidden and adController stays null, so hasAdController
     * reports false. Otherwise the pair (large, landscape) selects the factory, and tablet
     * landscape and phone portrait share createDefaultAds. Example: a normal-size screen in
     * landscape goes to createPhoneLandscapeAds. The content view must already be set, because
     * this looks up ad_layout.
     */
    protected void setupAds(boolean disable) {
        adLayout = (LinearLayout)findViewById(R.id.ad_layout);
        if (!disable) {
            // Large and xlarge screen layouts both count as tablets here.
            boolean isLarge = (
                    (getResources().getConfiguration().screenLayout &
                    Configuration.SCREENLAYOUT_SIZE_MASK) ==
                    Configuration.SCREENLAYOUT_SIZE_LARGE) || (
                    (getResources().getConfiguration().screenLayout &
                    Configuration.SCREENLAYOUT_SIZE_MASK) ==
                    Configuration.SCREENLAYOUT_SIZE_XLARGE);
            boolean landscape = getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_LANDSCAPE;
            if (isLarge) {
                if (landscape) {
                    // Create ads for tablet landscape
                    adController = ExtensionApplication.getInstance2().
                        createDefaultAds(this, adLayout);
                } else {
                    // Create ads for tablet portrait
                    adController = ExtensionApplication.getInstance2().
                        createTabletPortraitAds(this, adLayout);
                }
            } else {
                if (landscape) {
                    // Create ads for phone landscape
                    adController = ExtensionApplication.getInstance2().
                        createPhoneLandscapeAds(this, adLayout);
                } else {
                    // Create ads for phone portrait
                    adController = ExtensionApplication.getInstance2().
                        createDefaultAds(this, adLayout);
                }
            }
            // Registers this activity so that onAdLoaded sets adLoaded.
            adController.setListener(this);
        } else {
            adLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdLoaded() {
        adLoaded = true;
    }

    @Override
    public void onAdFailed() {
        // Nothing
    }

    protected boolean hasAdController() {
        return null != adController;
    }

    protected boolean isAdLoaded() {
        return adLoaded;
    }

    protected abstract int getLayoutId();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
        // Reached after the install dialog; if the recheck fails again, the activity finishes
        // instead of showing the dialog a second time.
        case ACTION_CHECK_INSTALL:
            if (ExtensionApplication.getInstance2().checkInstallStatus(
                    BaseAdActivity.this) ==
                    ExtensionApplication.INSTALL_STATUS_OK) {
                setupAds(((ExtensionApplication)getApplication()).isProfessional() ||
                        ((ExtensionApplication)getApplication()).isTrial());
            } else {
                finish();
            }
            break;
        default:
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set content view
        setContentView(getLayoutId());

        // Register receiver
        IntentFilter intentFilter = new IntentFilter("aoo.android.ACTION_EXTENSION_INSTALLED");
        registerReceiver(extensionReceiver, intentFilter);

        int installStatus = ExtensionApplication.getInstance2().
                checkInstallStatus(this);

        // Status OK or -1 both go straight to ad setup. setupAds receives true for professional or
        // trial users, which turns the ads off.
        if (installStatus == ExtensionApplication.INSTALL_STATUS_OK ||
                installStatus == -1) {
            // Prepare ads if any
            setupAds(((ExtensionApplication)getApplication()).isProfessional() ||
                    ((ExtensionApplication)getApplication()).isTrial());
        } else {
            // Any other status is handed to the application's dialog. Cancelling it closes the
            // activity, while its result comes back to onActivityResult under
            // ACTION_CHECK_INSTALL.
            ExtensionApplication.getInstance2().createDialog(
                installStatus, this, ACTION_CHECK_INSTALL,
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        BaseAdActivity.this.finish();
                    }
                }).show();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregister receiver
        unregisterReceiver(extensionReceiver);

        if (null != adController) {
            // Destroy ads (if any)
            adController.destroy();
        }

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause ads (if any)
        if (null != adController) {
            adController.pause();
        }
    }

    /**
     * Ads resume before the activity's own resume, and onPause pauses them after super.onPause, so
     * the ads stay stopped for the whole paused span.
     */
    @Override
    protected void onResume() {
        // Resume ads (if any)
        if (null != adController) {
            adController.resume();
        }
        super.onResume();
    }
}
