package com.norrarex.norrarex.linkcard.di;

/**
 * Declares no bindings; including it adds nothing to a component.
 */
@dagger.Module
public interface LinkCardEmptyModule {
}
