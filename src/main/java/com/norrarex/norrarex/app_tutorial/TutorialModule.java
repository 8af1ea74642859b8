package com.norrarex.norrarex.app_tutorial;

import dagger.Module;

/**
 * Declares no bindings; AppTutorialModule supplies the tutorial's analytics binding.
 */
@Module
public abstract class TutorialModule {
}
