/*
 * Activity base that reports each start and stop to the application's Tracker, after the platform
 * callback, using the TrackingApplication singleton.
 */
package like.android;

import android.app.Activity;

/**
 * Implementation-independent activity dependent on tracking features.
 */
public abstract class TrackedActivity extends Activity {
    @Override
    protected void onStart() {
        super.onStart();
        (TrackingApplication.getInstance().getTracker()).trackStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        (TrackingApplication.getInstance().getTracker()).trackStop(this);
    }
}
