package like.android;

import android.app.Activity;

/**
 * Common interface of implementation-dependent tracker.
 */
public interface Tracker {
    /**
     * Invoked on activity starts
     *
     * @param activity The activity instance
     */
    void trackStart(Activity activity);

    /**
     * Tracks event with given information
     *
     * @param category The category
     * @param action The action
     * @param label The label
     * @param value The value
     */
    void trackEvent(String category,
                    String action,
                    String label,
                    long value);

    /**
     * Tracks error based on {@link Throwable}
     *
     * @param e The instance
     */
    void trackException(Throwable e);

    /**
     * Invoked on activity stops
     *
     * @param activity The activity instance
     */
    void trackStop(Activity activity);
}
