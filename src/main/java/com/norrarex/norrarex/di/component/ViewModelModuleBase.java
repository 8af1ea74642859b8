/*
 * Declares an empty Dagger module that adds no bindings or subcomponents.
 */
package com.norrarex.norrarex.di.component;

import dagger.Module;

@Module
public abstract class ViewModelModuleBase {}
