package com.norrarex.signuplogin.signup;

import io.reactivex.functions.Consumer;

// Swallows errors so a failed lookup leaves the screen unchanged.
final class ErrorIgnorer<T> implements Consumer<Throwable> {
   /**
    * One shared instance; it keeps no state, so every subscriber can reuse it.
    */
   public static final ErrorIgnorer INSTANCE = new ErrorIgnorer<>();

   @Override
   public final void accept(Throwable it) {
   }
}
