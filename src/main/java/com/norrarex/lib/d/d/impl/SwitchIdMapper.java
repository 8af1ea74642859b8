/*
 * Reduces a SwitchResponse to its id string, used as the result of generating a code.
 */
package com.norrarex.lib.d.d.impl;

import com.norrarex.lib.io.model.yoyo.response.SwitchResponse;

import io.reactivex.functions.Function;

final class SwitchIdMapper<T, R> implements Function<SwitchResponse, String> {
    public static final SwitchIdMapper INSTANCE = new SwitchIdMapper();

    SwitchIdMapper() {
    }

    @Override
    public final String apply(SwitchResponse it) {
        return it.getId();
    }
}
