package com.norrarex.norrarex.bottomsheetoffers;

import dagger.Module;

/**
 * Declares no bindings, so including it adds nothing to a graph.
 */
@Module
public interface PbbaEmptyModule {
}
