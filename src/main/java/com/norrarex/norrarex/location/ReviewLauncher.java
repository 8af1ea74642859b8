package com.norrarex.norrarex.location;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ReviewLauncher {
  /**
   * The action may never be invoked, for example when no review flow is launched.
   */
  void requestReview(Function0<Unit> action);
}
