/*
 * Declares one validity check; the nested static helper returns its negation.
 */
package com.norrarex.lib.app.model;

public interface Validatable {

    boolean isValid();

    final class ValidatableHelper {
        public static boolean isInvalid(Validatable receiver) {
            return !receiver.isValid();
        }

    }
}
