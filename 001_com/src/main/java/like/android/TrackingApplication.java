/*
 * Abstract Application that exposes a process-wide singleton and its Tracker. The constructor
 * stores the instance, so getInstance returns null only before Android creates the application.
 * Subclasses supply the Tracker.
 */
package like.android;

import android.app.Application;

/**
 * Base application to organize implementation-dependent tracking features.
 */
public abstract class TrackingApplication extends Application {
    private static TrackingApplication instance;

    /**
     * Instantiates {@link TrackingApplication} instance.
     */
    public TrackingApplication() {
        instance = this;
    }

    /**
     * Returns {@link TrackingApplication} instance
     *
     * @return The instance
     */
    public static TrackingApplication getInstance() {
        return instance;
    }

    /**
     * Returns {@link Tracker} instance.
     *
     * @return The instance
     */
    public abstract Tracker getTracker();
}
