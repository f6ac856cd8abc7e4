package like.android;

/**
 * An interstitial ad: implementations take a listener, report whether the ad has loaded, and show it.
 */
public interface ExportController {

    void setListener(AdListener2 adListener);

    boolean isLoaded();

    void show();
}
