/*
 * Gives tests read access, through native methods, to the calls the engine logged and to its
 * modified flag.
 */
package like.android;

/**
 * Test-only view into the engine stand-in (stubs/native): the calls it received and its modified
 * mark.
 */
public class EngineLog {
    /** The calls received since the last take, one a line; clears them. */
    public static native String take();

    public static native boolean isModified();
}
