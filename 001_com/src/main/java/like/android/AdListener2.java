package like.android;

/**
 * Listener interface for advertisement state.
 */
public interface AdListener2 {
    /**
     * Invoked on advertisement loading success.
     */
    void onAdLoaded();

    /**
     * Invoked on advertisement loading failure.
     */
    void onAdFailed();
}
