package com.norrarex.norrarex.homeFeedFragment;

/**
 * Declares no bindings, so including this module adds nothing to a graph.
 */
@dagger.Module
public interface HomeFeedBindings {
}
