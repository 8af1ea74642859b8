/*
 * Forwards CrashLogger calls to the shared Firebase Crashlytics instance: log lines are attached
 * as breadcrumbs to later reports, while messages and exceptions are recorded as non-fatal events.
 */
package com.norrarex.norrarex.logging;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CrashlyticsLogger implements CrashLogger {

   @Override
   public void log(@NonNull String message) {
      Intrinsics.checkParameterIsNotNull(message, "message");
      FirebaseCrashlytics.getInstance().log(message);
   }

   @Override
   public void recordMessage(@NotNull String message) {
      Intrinsics.checkParameterIsNotNull(message, "message");
      // Wrapping the text in a new Throwable lets it be recorded as a non-fatal event; its stack
      // trace starts in this method rather than at the caller.
      FirebaseCrashlytics.getInstance().recordException(new Throwable(message));
   }

   @Override
   public void recordException(@NotNull Throwable error) {
      Intrinsics.checkParameterIsNotNull(error, "error");
      FirebaseCrashlytics.getInstance().recordException(error);
   }

}
