/*
 * Interface for the two analytics events the tutorial reports when it ends.
 */
package com.norrarex.norrarex.app_tutorial;

import com.norrarex.norrarex.utils.EntryPoint;

public interface AppTutorialAnalytics {
    void trackFinish(EntryPoint entryPoint);

    void trackSkip(EntryPoint entryPoint, int currentScreenNumber);
}
