/*
 * Posted onto the pager so the page-zero handling, covering buttons and animations, runs once
 * after the pager is set up.
 */
package com.norrarex.norrarex.app_tutorial;

final class InitialPageRunnable implements Runnable {
    final AppTutorialFragment.PageChangeListener pageChangeListener;

    InitialPageRunnable(AppTutorialFragment.PageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    @Override
    public final void run() {
        pageChangeListener.onPageSelected(0);
    }
}
