/*
 * Home-screen activity with a three-tab pager (new, open, add-ons), ads from BaseAdActivity,
 * in-app purchase handling and one-time recommendation dialogs. The base onCreate sets the layout
 * and runs setupAds, which this class extends to count launches and choose a dialog; this onCreate
 * then builds the BillingHelper and the pager. The office service starts once ads have loaded, or
 * on resume when there are no ads. A professional purchase is saved through the application and
 * broadcast, and the base receiver then removes the ads and rebuilds the menu. onDestroy stops all
 * four service classes and moves the application on to the next one.
 */
package like.android;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;

import com.pelrefen.lib.DocumentExporter;
import com.pelrefen.lib.fpicker.FilePickerController;
import com.pelrefen.res.R;

import java.io.File;

import like.android.billing.BillingHelper;
import like.android.billing.BillingResult;
import like.android.billing.Purchase;
import like.android.fragment.ExtensionListFragment;
import like.android.fragment.FilePickerFragment;
import like.android.fragment.LauncherFragment;

public class TopActivity extends BaseAdActivity implements FilePickerFragment.FilePickerHost {
    /**
     * String ids for the tab titles, indexed by pager position; the last one is dropped while the
     * install status is not OK.
     */
    private static final int[] tabTitles = {
        R.string.RID_STR_BTNNEW,
        R.string.STR_PB_OPEN,
        R.string.STR_MENU_ADDONS
    };

    /**
     * Created in onCreate after super.onCreate, so it is still null while the base class runs
     * setupAds. It handles the results for request code 101.
     */
    private BillingHelper resultHandler;

    /**
     * Anonymous listener that overrides no methods.
     */
    private BillingHelper.Listener billingListener = new BillingHelper.Listener() {};

    private BillingHelper.PurchaseListener purchaseListener = new BillingHelper.PurchaseListener() {
        @Override
        public void onPurchaseFinished(BillingResult result, Purchase data) {
            // Failures, and successful purchases of any other sku, do nothing. For
            // 'professional.pack', the flag is saved as purchased and a non-cancellable dialog
            // appears. Its OK button sends ACTION_EXTENSION_INSTALLED, so BaseAdActivity's
            // receiver destroys the ads and refreshes the menu.
            if (result.isFailure()) {
                // Failed
            } else if (data.getSku().equals(
                    "professional.pack")) {
                // upgrade was successful.
                ((ExtensionApplication)getApplication()).
                    setProfessionalPurchased(true);
                new AlertDialog.Builder(
                    new ContextThemeWrapper(
                    TopActivity.this,
                    R.style.AppTheme_Light))
                .setTitle(R.string.STR_ERRORS)
                .setMessage("Thank you for upgrading to Professional!")
                .setCancelable(false)
                .setPositiveButton(R.string.STR_OK,
                        new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Notify that an extension was installed
                        Intent intent = new Intent("aoo.android.ACTION_EXTENSION_INSTALLED");
                        sendBroadcast(intent);
                    }
                })
                .show();
            }
        }
    };

    /**
     * Starts whichever service class the application's current serviceIndex selects.
     */
    private void startOfficeService() {
        // Start OpenOffice service in background
        this.startService(
            ((ExtensionApplication)getApplication()).getServiceIntent(this));
    }

    public class TopPagerAdapter extends android.support.v13.app.FragmentPagerAdapter {
        public TopPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment tab;
            // Tabs are created on demand by position: 0 is the launcher, 1 the file picker and 2
            // the extension list. Any other position also yields the launcher.
            switch (position) {
                case 1:
                    tab = new FilePickerFragment();
                    break;
                case 2:
                    tab = ExtensionListFragment.newInstance();
                    break;
                default:
                    tab = LauncherFragment.newInstance();
            }
            return tab;
        }

        @Override
        public int getCount() {
            final int total;

            // Recomputed on every call, so the add-ons tab appears or vanishes with the install
            // status: 3 tabs when OK, 2 otherwise.
            if (ExtensionApplication.getInstance2().checkInstallStatus(TopActivity.this) == ExtensionApplication.INSTALL_STATUS_OK) {
                total = tabTitles.length;
            } else {
                total = tabTitles.length - 1;
            }

            return total;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Position indexes tabTitles directly, so it must stay below getCount.
            return getResources().getString(tabTitles[position]);
        }
    }

    /**
     * FilePickerHost callbacks are unsupported here. Each throws Error, which catch blocks for
     * Exception do not intercept.
     */
    @Override
    public DocumentExporter findHandler(String scheme) {
        // This method is not invoked in this class, but we have to
        // implement it because of dependency of FilePickerFragment
        throw new Error("invalid call");
    }

    @Override
    public File copyToCache(Uri uri, DocumentExporter handler, boolean isExport) {
        // This method is not invoked in this class, but we have to
        // implement it because of dependency of FilePickerFragment
        throw new Error("invalid call");
    }

    @Override
    public void saveController(FilePickerController controller) {
        // This method is not invoked in this class, but we have to
        // implement it because of dependency of FilePickerFragment
        throw new Error("invalid call");
    }

    @Override
    public void runInBackground(Runnable runnable) {
        // This method is not invoked in this class, but we have to
        // implement it because of dependency of FilePickerFragment
        throw new Error("invalid call");
    }

    /**
     * Runs whenever the base class sets up ads: from onCreate and after a successful install
     * recheck. Each run bumps 'repeat_count', whose default is 1, so the first run sees
     * oldLaunchCount 1 and stores 2.
     */
    @Override
    protected void setupAds(boolean disable) {
        super.setupAds(disable);

        SharedPreferences pref = getSharedPreferences("main", Context.MODE_PRIVATE);
        int oldLaunchCount = pref.getInt("repeat_count", 1);
        int launchCount = oldLaunchCount + 1;
        pref.edit()
            .putInt("repeat_count", launchCount)
            .apply();
        // Each value holds the launch count at which that dialog was shown, with 0 meaning never.
        // Once it is set, the dialog is not offered again.
        int latestShownLangPack = pref.getInt("show_lang_pack", 0);
        int latestShownProPack = pref.getInt("show_pro_pack", 0);

        int installStatus = ExtensionApplication.getInstance2().
                checkInstallStatus(this);

        // With any status other than OK, no dialog or report is made; only the counter changes.
        if (installStatus == ExtensionApplication.INSTALL_STATUS_OK) {
            String url = OfficeBootstrap.getStoreUrl();

            // Recommend language pack
            boolean showLangPack = (latestShownLangPack == 0);
            // The language pack dialog needs all of these: it was never shown, the pack is not
            // installed, and either the locale is unsupported or this is not the first run.
            // Example: with a supported locale, run 1 (old 1) skips it and run 2 (old 2) shows it
            // and stores 2. The chained branches allow at most one dialog per run.
            if (showLangPack && !((ExtensionApplication)this.getApplication()).isInstalled(url) &&
                    (!OfficeBootstrap.isLocaleSupported() || oldLaunchCount != 1)) {
                new AlertDialog.Builder(
                    new ContextThemeWrapper(
                    this,
                    R.style.AppTheme_Light))
                .setTitle(R.string.STR_NAME_MODULE_ROOT_LANGPACK)
                .setIcon(R.drawable.ic_extensions)
                .setMessage(R.string.par_id7869502)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Every answer is reported with the launch count, both in the action name
                        // and as the value.
                        OfficeBootstrap.reportEvent(TopActivity.this,
                            "UX", "LangPack" + oldLaunchCount, "Cancel", oldLaunchCount);
                    }
                })
                .setPositiveButton(R.string.STR_YES,
                        new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The store link combines the pack id from getStoreUrl with referrer
                        // parameters.
                        intent.setData(Uri.parse("market://details?id=" + url +
                                "&referrer=utm_source%3DAndrOpen%2520Office%26" +
                                "utm_medium%3DTopScreen%26utm_campaign%3DLangPack"));
                        TopActivity.this.startActivity(intent);
                        OfficeBootstrap.reportEvent(TopActivity.this,
                            "UX", "LangPack" + oldLaunchCount, "Yes", oldLaunchCount);
                    }
                })
                .setNegativeButton(R.string.STR_NO,
                        new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        OfficeBootstrap.reportEvent(TopActivity.this,
                            "UX", "LangPack" + oldLaunchCount, "No", oldLaunchCount);
                    }
                })
                .show();
                // Recorded right after show, however the user answers.
                pref.edit()
                    .putInt("show_lang_pack", oldLaunchCount)
                    .apply();
            // Recommend professional pack
            } else if (!disable && latestShownProPack == 0 && 4 <= oldLaunchCount) {
                // Shown only when ads are enabled, it was never shown and this is at least the
                // fourth run; for example, old 4 shows it and stores 4. It is skipped on any run
                // where the language dialog still qualifies.
                new AlertDialog.Builder(
                    new ContextThemeWrapper(
                    this,
                    R.style.AppTheme_Light))
                .setTitle(R.string.pro_title)
                .setIcon(R.drawable.ic_extensions)
                .setMessage(R.string.dialog_pro)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        OfficeBootstrap.reportEvent(TopActivity.this,
                            "UX", "Recommend" + oldLaunchCount, "Cancel", oldLaunchCount);
                    }
                })
                .setPositiveButton(R.string.STR_YES,
                        new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("market://details?id=com.example.hotplus"));
                        TopActivity.this.startActivity(intent);
                        OfficeBootstrap.reportEvent(TopActivity.this,
                            "UX", "Recommend" + oldLaunchCount, "Yes", oldLaunchCount);
                    }
                })
                .setNegativeButton(R.string.STR_NO,
                        new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        OfficeBootstrap.reportEvent(TopActivity.this,
                            "UX", "Recommend" + oldLaunchCount, "No", oldLaunchCount);
                    }
                })
                .show();
                pref.edit()
                    .putInt("show_pro_pack", oldLaunchCount)
                    .apply();
            } else if (2 <= oldLaunchCount) {
                // Reached on run 2 or later when neither dialog is shown; reports whether the
                // language pack is installed.
                if (((ExtensionApplication)this.getApplication()).isInstalled(url)) {
                    OfficeBootstrap.reportEvent(
                        this,
                        "Language Pack",
                        url,
                        "Installed",
                        oldLaunchCount);
                } else {
                    OfficeBootstrap.reportEvent(
                        this,
                        "Language Pack",
                        url,
                        "NotInstalled",
                        oldLaunchCount);
                }
            }
        }
    }

    @Override
    public void setBusy(boolean busy) {
        // This method is not invoked in this class, but we have to
        // implement it because of dependency of FilePickerFragment
        throw new Error("invalid call");
    }

    @Override
    public String getDocumentName() {
        // This method is not invoked in this class, but we have to
        // implement it because of dependency of FilePickerFragment
        throw new Error("invalid call");
    }

    /**
     * Starting the service waits for the first loaded ad; onResume covers the cases where the ad
     * has already loaded or there are no ads.
     */
    @Override
    public void onAdLoaded() {
        super.onAdLoaded();

        // Start OpenOffice service in background
        startOfficeService();
    }

    @Override
    public void onAdFailed() {
        // Nothing
    }

    @Override
    protected int getLayoutId() {
        return R.layout.top;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
        // Request code 101 goes to BillingHelper; other codes fall through to the base class,
        // which handles ACTION_CHECK_INSTALL.
        case 101:
            resultHandler.handleActivityResult(requestCode, resultCode, data);
            break;
        default:
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        resultHandler = new BillingHelper(this, billingListener, purchaseListener);
        TopActivity.TopPagerAdapter adapter = new TopActivity.TopPagerAdapter(getFragmentManager());
        ViewPager viewPager = (ViewPager)findViewById(R.id.pager);
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = (TabLayout)findViewById(R.id.tablayout);
        // The tabs take their labels from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

        // Request an extension install check
        Intent intent = new Intent("com.andropenoffice.extensions.CHECK_INSTALL");
        sendBroadcast(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // Runs again after invalidateOptionsMenu, so the pro item disappears once professional or
        // trial becomes true.
        if (ExtensionApplication.getInstance2().isProfessional() ||
            ExtensionApplication.getInstance2().isTrial()) {
            menu.findItem(R.id.menu_pro).setVisible(false);
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Shutdown associated services
        Intent[] intents = ((ExtensionApplication)getApplication()).getServiceIntents(this);
        // Stops all four service classes whatever serviceIndex is, then advances the index so the
        // next start uses the following class.
        for (Intent intent : intents) {
            stopService(intent);
        }

        ((ExtensionApplication)getApplication()).nextService();

        // A failure in dispose is reported, and the field is cleared either way.
        if (null != resultHandler) {
            try {
                resultHandler.dispose();
            } catch (BillingHelper.BillingException e) {
                OfficeBootstrap.reportError(getApplication(), e);
            }
            resultHandler = null;
        }

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;

        if (item.getItemId() == R.id.menu_config) {
            Intent intent = new Intent(this, ConfigActivity.class);
            startActivity(intent);
        } else if (item.getItemId() == R.id.menu_about) {
            Intent intent = new Intent(this, AboutActivity.class);
            startActivity(intent);
        } else {
            // The pro item opens the store page and still passes through to the base handler,
            // whose return value becomes the result.
            if (item.getItemId() == R.id.menu_pro) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=com.example.hotplus"));
                startActivity(intent);
            }
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Starts the service when there is no ad controller or its ad has already loaded;
        // otherwise onAdLoaded starts it later. Example: with ads disabled, hasAdController is
        // false, so every resume starts the service.
        if (hasAdController()) {
            // Start OpenOffice service in background
            if (isAdLoaded()) {
                startOfficeService();
            }
        } else {
            startOfficeService();
        }
    }
}
