/*
 * Declares one callback that receives a current count and a total, both long.
 */
package com.pelrefen.lib;

public interface ProgressListener {
    void onProgress(long current, long total);
}
