/*
 * Checked exception carrying an optional ResponseError and an integer status code. Its message is
 * the error's own message when there is one, and otherwise the message passed in. The mask
 * constructor fills in default arguments: bit 2 sets message to null and bit 4 sets statusCode to
 * -1.
 */
package com.norrarex.lib.io.model.yoyo;

import com.norrarex.lib.io.model.yoyo.response.ResponseError;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class YoyoException extends Exception {
  private final ResponseError error;

  private final int statusCode;

  // Prefers the error's own message over the given one
  private static final String messageOrErrorMessage(ResponseError error, String message) {
    String errorMessage;
    if (error != null) {
      errorMessage = error.getMessage();
    } else {
      errorMessage = null;
    }
    return (errorMessage != null) ? errorMessage : message;
  }

  // Default-arguments constructor: bit 2 defaults message to null, bit 4 defaults statusCode to -1
  public YoyoException(ResponseError error, String message, int statusCode, int mask, DefaultConstructorMarker marker) {
    // Example: mask 6 (2|4) gives a null message and status -1, so the exception message comes
    // only from the error.
    this(error, (mask & 2) != 0 ? null : message, (mask & 4) != 0 ? -1 : statusCode);
  }

  public YoyoException(ResponseError error, String message, int statusCode) {
    // The message has to be computed in a static helper because super must be called before any
    // instance field is set.
    super(messageOrErrorMessage(error, message));
    this.error = error;
    this.statusCode = statusCode;
  }

  public final ResponseError getError() {
    return this.error;
  }

  public final int getStatusCode() {
    return this.statusCode;
  }
}
