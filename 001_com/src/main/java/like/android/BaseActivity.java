/*
 * Exposes the support action bar through getCompatActionBar; getSupportActionBar gives null when
 * the theme shows no action bar.
 */
package like.android;

import android.support.v7.app.ActionBar;

/**
 * Screen base of the app's own screens: the tracked AppCompat screen plus its action bar.
 */
public abstract class BaseActivity extends BusActivity {
    /**
     * Returns the action bar of the AppCompat theme.
     *
     * @return The action bar
     */
    public ActionBar getCompatActionBar() {
        return getSupportActionBar();
    }
}
