package like.android;

/**
 * Implementations take a listener, report whether they are enabled, and can be stopped.
 */
public interface ExportController {

    void setListener(AdListener2 adListener);

    boolean isEnabled();

    void stop();
}
