/*
 * Detail screen type that adds nothing beyond ErrorView.
 */
package com.norrarex.activityfeed.presentation;

import com.norrarex.norrarex.mvp.ErrorView;

public interface DetailScreen extends ErrorView {
}
