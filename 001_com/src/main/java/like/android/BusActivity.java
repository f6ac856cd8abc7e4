/*
 * Reports each start and stop of the activity to the application-wide tracker, after the
 * superclass has handled that lifecycle step.
 */
package like.android;

public class BusActivity extends android.support.v7.app.AppCompatActivity {
    @Override
    protected void onStart() {
        super.onStart();
        TrackingApplication.getInstance().getTracker().trackStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        TrackingApplication.getInstance().getTracker().trackStop(this);
    }
}
