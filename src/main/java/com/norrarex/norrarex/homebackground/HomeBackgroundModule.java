package com.norrarex.norrarex.homebackground;

/**
 * Declares no bindings; the fragment's bindings live in HomeBackgroundFragmentModule.
 */
@dagger.Module
public interface HomeBackgroundModule {}
