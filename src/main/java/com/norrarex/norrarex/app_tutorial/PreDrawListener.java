/*
 * A one-shot pre-draw callback. On the first pre-draw of the given view it unregisters itself, so
 * later frames don't trigger it, then starts the fragment's postponed enter transition, and
 * returning true lets that frame draw.
 */
package com.norrarex.norrarex.app_tutorial;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final View view;
    final AppTutorialFragment fragment;

    public PreDrawListener(View view, AppTutorialFragment fragment) {
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public boolean onPreDraw() {
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        if (viewTreeObserver != null) {
            viewTreeObserver.removeOnPreDrawListener(this);
        }

        fragment.startPostponedEnterTransition();
        return true;
    }
}
