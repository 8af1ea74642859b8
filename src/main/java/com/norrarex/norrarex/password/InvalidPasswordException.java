/*
 * Marker throwable with no message, raised when a password and its confirmation differ.
 */
package com.norrarex.norrarex.password;

public final class InvalidPasswordException extends Throwable {
}
