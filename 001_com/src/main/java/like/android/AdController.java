package like.android;

/**
 * Common interface of implementation-dependent advertisement handler.
 */
public interface AdController {
    /**
     * Pauses advertisement.
     */
    void pause();

    /**
     * Resumes advertisement.
     */
    void resume();

    /**
     * Destroys advertisement.
     */
    void destroy();

    /**
     * Sets {@link AdListener2}.
     */
    void setListener(AdListener2 listener);
}
