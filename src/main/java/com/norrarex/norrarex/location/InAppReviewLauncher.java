/*
 * Requests review info for the injected activity and hands the pending task to a listener that
 * launches the review flow and then runs the caller's action.
 */
package com.norrarex.norrarex.location;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InAppReviewLauncher implements ReviewLauncher {
  private final Activity activity;

  @Inject
  public InAppReviewLauncher(final Activity activity) {
    this.activity = activity;
  }

  @Override
  public void requestReview(Function0<Unit> action) {
    Activity activity = this.activity;
    // With no activity nothing is requested, and the action is never invoked.
    if (activity != null) {
      ReviewManager manager = ReviewManagerFactory.create(activity);
      Task<ReviewInfo> request = manager.requestReviewFlow();
      // The manager is passed along because the same instance must launch the flow from the
      // returned review info.
      request.addOnCompleteListener(new ReviewFlowListener<Object>(activity, manager, action));
    }
  }
}
