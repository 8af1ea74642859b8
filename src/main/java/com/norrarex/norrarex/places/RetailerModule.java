/*
 * Dagger module with no bindings; including it adds nothing to a graph.
 */
package com.norrarex.norrarex.places;

import dagger.Module;

@Module
public interface RetailerModule {

}
