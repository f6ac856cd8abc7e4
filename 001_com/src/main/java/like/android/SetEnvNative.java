/*
 * Declares one setenv call taking a key and value, returning int.
 */
package like.android;

public interface SetEnvNative { 
    int setenv(String key, String value);
}
