/*
 * Chains two Play Core tasks: the review info request, then the review flow launched from its
 * result. The caller's action is invoked only when both tasks succeed.
 */
package com.norrarex.norrarex.location;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import kotlin.jvm.functions.Function0;

// Launches the review flow once the review info is available and runs the action when the flow completes.
final class ReviewFlowListener<ResultT> implements OnCompleteListener<ReviewInfo> {
  final Activity activity;
  final ReviewManager reviewManager;
  final Function0 action;

  @Override
  public final void onComplete(Task<ReviewInfo> request) {
    // A failed info request ends here silently; neither the flow nor the action runs.
    if (request.isSuccessful()) {
      Task<Void> reviewFlow = this.reviewManager.launchReviewFlow(this.activity, request.getResult());
      reviewFlow.addOnCompleteListener(new OnCompleteListener<Void>() {
        @Override
        public final void onComplete(Task<Void> result) {
          // A failed launch also skips the action, so callers cannot rely on it running.
          if (result.isSuccessful()) {
            ReviewFlowListener.this.action.invoke();
          }
        }
      });
    }
  }

  ReviewFlowListener(Activity activity, ReviewManager manager, Function0 action) {
    this.activity = activity;
    this.reviewManager = manager;
    this.action = action;
  }
}
