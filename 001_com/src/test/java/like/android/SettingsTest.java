/*
 * Checks the app's preference screens and what they change. Settings from ConfigActivity are
 * turned into environment variables for the office, such as scale and font path, and the computed
 * scale depends on screen density and size. The debug-log entry mails the info file only when that
 * file exists, and the about screen shows the version and opens help, feedback and legal pages.
 * tap() clicks an entry by key or title, and emailIn() unwraps a chooser intent to reach the send
 * intent inside. The brand set before each test lets that helper look for a known "Brand:" line in
 * the mail body.
 */
package like.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.webkit.WebView;
import android.widget.ListAdapter;

import com.pelrefen.res.ResourceIds;

import java.io.File;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

@RunWith(AppTestRunner.class)
public class SettingsTest {

    /** Taps the entry with this key (or title) in a preference screen's list. */
    private static void tap(PreferenceActivity activity, String keyOrTitle) {
        PreferenceScreen screen = activity.getPreferenceScreen();
        ListAdapter rows = screen.getRootAdapter();
        // Searches the root list in order and clicks the first entry whose key or title matches.
        for (int i = 0; i < rows.getCount(); i++) {
            android.preference.Preference p = (android.preference.Preference) rows.getItem(i);
            if (keyOrTitle.equals(p.getKey()) || keyOrTitle.equals(String.valueOf(p.getTitle()))) {
                screen.onItemClick(activity.getListView(), null, i, i);
                return;
            }
        }
        // A missing entry fails the test with its key or title as the message.
        throw new AssertionError(keyOrTitle);
    }

    private static Intent emailIn(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        // "Acme" comes from the brand set in brand(), so this checks that device details reach the
        // mail body.
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).contains("\nBrand: Acme\n"));
        return email;
    }

    @Before
    public void brand() {
        ShadowBuild.setBrand("Acme");
    }

    @Test
    public void changedSettingsReachTheOffice() {
        ConfigActivity config = Robolectric.setupActivity(ConfigActivity.class);
        ((EditTextPreference) config.findPreference("ConfigScale")).setText("150");
        ((CheckBoxPreference) config.findPreference("EnableFontPath")).setChecked(true);
        ((EditTextPreference) config.findPreference("FontPath")).setText("/sdcard/fonts");

        Settings settings = new Settings(config, 6001, false, false, false, false, false);
        Map<String, String> env = new HashMap<String, String>();
        config.getApplicationInfo().nativeLibraryDir = config.getFilesDir().getPath(); // unset under Robolectric
        // Collects every variable the bootstrap would set, answering 0 each time.
        OfficeBootstrap.setEnvironment(config, settings, (key, value) -> { env.put(key, value); return 0; });
        int dpi = config.getResources().getDisplayMetrics().densityDpi;
        // Multiply first, then divide; at 160 dpi this is 160 * 150 / 160 = 150.
        assertEquals(String.valueOf(dpi * 150 / 160), env.get("SCALEFACTOR"));
        // The system font folder comes first, and the user's folder is added after a semicolon.
        assertEquals("/system/fonts;/sdcard/fonts", env.get("SAL_FONTPATH_PRIVATE"));
    }

    @Test
    public void scaleDependsOnScreenAndStyle() {
        ConfigActivity config = Robolectric.setupActivity(ConfigActivity.class);
        int dpi = config.getResources().getDisplayMetrics().densityDpi;
        // At 160 dpi this is 160 * 100 / 240 = 66 after integer division.
        assertEquals(dpi * 100 / 240, new Settings(config, 6001, false, false, true, false, false).getScale());
        RuntimeEnvironment.setQualifiers("large");
        // With the large qualifier the divisor is halved: 160 * 100 / 120 = 133.
        assertEquals(dpi * 100 / 120, new Settings(config, 6001, false, false, true, false, false).getScale());
    }

    @Test
    public void sendDebugLogMailsTheInfoFile() throws Exception {
        ConfigActivity config = Robolectric.setupActivity(ConfigActivity.class);
        File info = OfficeBootstrap.getInfoFile(config);
        info.delete();
        tap(config, "SendDebugLog");
        // Without an info file, the entry starts nothing.
        assertNull(shadowOf(config).getNextStartedActivity());

        info.getParentFile().mkdirs();
        // Once the file exists, the same tap mails it as an attachment.
        new FileWriter(info).append("log").close();
        tap(config, "SendDebugLog");
        Intent email = emailIn(shadowOf(config).getNextStartedActivity());
        assertEquals(Uri.fromFile(info), email.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void aboutShowsVersionAndOpensHelpAndLegalNotices() throws Exception {
        AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
        // Shown as the summary of the version entry.
        assertEquals("4.1.2", about.findPreference("version_name").getSummary());

        tap(about, "Help and feedback");
        Activity help = Robolectric.buildActivity(HelpAndFeedbackActivity.class,
                shadowOf(about).getNextStartedActivity()).setup().get();
        assertEquals("https://help.example/howto",
                shadowOf((WebView) help.findViewById(ResourceIds.Id.webview)).getLastLoadedUrl());
        help.findViewById(ResourceIds.Id.button_feedback).performClick();
        // A feedback mail carries no attachment.
        assertNull(emailIn(shadowOf(help).getNextStartedActivity()).getParcelableExtra(Intent.EXTRA_STREAM));

        tap(about, "Legal notices");
        Activity legal = Robolectric.buildActivity(LegalNoticesActivity.class,
                shadowOf(about).getNextStartedActivity()).setup().get();
        assertEquals("file:///android_asset/legalnotices.html",
                shadowOf((WebView) legal.findViewById(ResourceIds.Id.webview)).getLastLoadedUrl());
        // Fails if the asset that the page loads is not packaged.
        legal.getAssets().open("legalnotices.html").close();
    }
}
