/*
 * Robolectric tests that start the app through its launcher intent and check the first screen, the
 * options menu, the new-document buttons, the launch-count prompts, the professional flag and the
 * analytics opt-out. launch() builds a fresh TopActivity and drains the main looper so that work
 * posted during start-up has run. The prompt tests first seed the counters in the private "main"
 * preferences with launchCount. Started intents are read from the activity's shadow queue oldest
 * first, one per getNextStartedActivity call.
 */
package like.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.pelrefen.res.R;

import org.apache.openoffice.android.OpenOfficeService1;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(AppTestRunner.class)
public class StartTest {

    /** Starts the manifest's launcher activity, the way the launcher does. */
    private static TopActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails at once if the manifest's launcher is no longer TopActivity, before a later view
        // lookup can fail less clearly.
        assertEquals(TopActivity.class.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // its views exist when launch returns.
        TopActivity top = Robolectric.buildActivity(TopActivity.class, intent).setup().get();
        // The AdView stub reports onAdLoaded only through a post to the main looper, so without
        // this idle the ad listener would not have run when the tests assert.
        shadowOf(Looper.getMainLooper()).idle();
        return top;
    }

    private static void launchCount(int count, int shownLangPack) {
        // commit() writes synchronously, so the values are stored before the next launch reads
        // them. repeat_count grows by one per launch: proPromptFromFourthLaunchOnce seeds 4 and
        // reads 6 after two launches.
        RuntimeEnvironment.getApplication().getSharedPreferences("main", Context.MODE_PRIVATE).edit()
            .putInt("repeat_count", count).putInt("show_lang_pack", shownLangPack).commit();
    }

    @Test
    public void launcherShowsTabsAndAd() {
        TopActivity top = launch();

        TabLayout tabs = top.findViewById(R.id.tablayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("New", tabs.getTabAt(0).getText().toString());
        assertEquals("Open", tabs.getTabAt(1).getText().toString());
        assertEquals("Add-ons", tabs.getTabAt(2).getText().toString());
        LinearLayout ad = top.findViewById(R.id.ad_layout);
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertTrue(ad.getChildAt(0) instanceof AdView);
        // The loaded ad starts the office service of the first slot.
        assertEquals(OpenOfficeService1.class.getName(),
            shadowOf(top).getNextStartedService().getComponent().getClassName());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void menuOpensSettingsAboutAndStore() {
        TopActivity top = launch();

        shadowOf(top).clickMenuItem(R.id.menu_config);
        assertEquals(ConfigActivity.class.getName(), shadowOf(top).getNextStartedActivity().getComponent().getClassName());
        shadowOf(top).clickMenuItem(R.id.menu_about);
        assertEquals(AboutActivity.class.getName(), shadowOf(top).getNextStartedActivity().getComponent().getClassName());
        shadowOf(top).clickMenuItem(R.id.menu_pro);
        Intent store = shadowOf(top).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.hotplus", store.getDataString());
    }

    @Test
    public void newButtonsOpenTheirModule() {
        TopActivity top = launch();

        // The two arrays are paired by index and must stay the same length; for example button_ods
        // at index 1 must start X11Activity with data private:factory/scalc.
        int[] buttons = {R.id.button_odt, R.id.button_ods, R.id.button_odp, R.id.button_odg, R.id.button_odf, R.id.button_odb};
        String[] modules = {"writer", "calc", "impress", "draw", "math", "database"};
        for (int i = 0; i < buttons.length; i++) {
            top.findViewById(buttons[i]).performClick();
            Intent intent = shadowOf(top).getNextStartedActivity();
            assertEquals(X11Activity.class.getName(), intent.getComponent().getClassName());
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("private:factory/s" + modules[i], intent.getDataString());
            assertEquals(TopActivity.class.getName(), intent.getStringExtra("key.launched.by"));
        }
    }

    @Test
    public void proPromptFromFourthLaunchOnce() {
        // Seeded with repeat_count 4 and show_lang_pack 1, the first launch must show the
        // professional prompt and store 4 in show_pro_pack; the second, run at repeat_count 5,
        // must show no prompt and leave the count at 6.
        launchCount(4, 1);
        launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Professional pack", shadowOf(dialog).getTitle().toString());
        assertEquals(4, RuntimeEnvironment.getApplication().getSharedPreferences("main", Context.MODE_PRIVATE).getInt("show_pro_pack", 0));

        ShadowAlertDialog.reset();
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(6, RuntimeEnvironment.getApplication().getSharedPreferences("main", Context.MODE_PRIVATE).getInt("repeat_count", 0));
    }

    @Test
    public void langPackPromptFollowsIsInstalled() {
        launchCount(2, 0);
        TopActivity top = launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Language pack", shadowOf(dialog).getTitle().toString());
        // The positive button opens the store page for the language pack. The idle runs anything
        // the click posted before the started intent is read, and only the text up to hl= is
        // checked.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(top).getNextStartedActivity();
        assertTrue(store.getDataString().startsWith("market://details?id=com.example.officeapp&hl="));

        ShadowAlertDialog.reset();
        // The first launch changed the counters, so they are seeded again; a package named
        // com.example.officeapp in the shadow package manager must then keep the prompt from
        // showing.
        launchCount(2, 0);
        PackageInfo pack = new PackageInfo();
        pack.packageName = "com.example.officeapp";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pack);
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void purchaseTableMakesProfessional() {
        ExtensionApplication app = ExtensionApplication.getInstance2();
        assertFalse(app.isProfessional());
        app.setProfessionalPurchased(true);
        assertTrue(app.isProfessional());

        TopActivity top = launch();
        // With the flag set, the ad layout is GONE and the store item is hidden;
        // onCreateOptionsMenu is called on a RoboMenu directly so the built items can be
        // inspected.
        assertEquals(View.GONE, top.findViewById(R.id.ad_layout).getVisibility());
        RoboMenu menu = new RoboMenu(top);
        top.onCreateOptionsMenu(menu);
        assertFalse(menu.findItem(R.id.menu_pro).isVisible());

        app.setProfessionalPurchased(false);
        assertFalse(app.isProfessional());
    }

    @Test
    public void analyticsFollowsTheOptOutPreference() {
        Context app = RuntimeEnvironment.getApplication();
        // The check follows each commit with no relaunch. In the GoogleAnalytics stub only
        // setAppOptOut changes the flag, so writing OptOutGoogleAnalytics to the default
        // preferences must lead to that call.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("OptOutGoogleAnalytics", true).commit();
        assertTrue(GoogleAnalytics.getInstance(app).getAppOptOut());
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("OptOutGoogleAnalytics", false).commit();
        assertFalse(GoogleAnalytics.getInstance(app).getAppOptOut());
    }
}
