/*
 * Maps the combined field list to true only when every string has at least one character;
 * SignUpActivity passes the result on to the presenter.
 */
package com.norrarex.signuplogin.signup;

import io.reactivex.functions.Function;

import java.util.List;

final class NonEmptyFieldsMapper implements Function<List<String>, Boolean> {
    public static final NonEmptyFieldsMapper INSTANCE = new NonEmptyFieldsMapper();

    NonEmptyFieldsMapper() {
    }

    @Override
    public final Boolean apply(List<String> list) {
        boolean allFilled = true;
        for (String field : list) {
            // Stops at the first empty field, so one empty field gives false; an empty list gives
            // true.
            if (field.length() <= 0) {
                allFilled = false;
                break;
            }
        }
        return Boolean.valueOf(allFilled);
    }
}
