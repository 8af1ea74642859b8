package com.norrarex.norrarex.utils;

/**
 * A single-method contract whose implementations return a boolean from shouldPrompt; it holds no
 * state.
 */
public interface UpdatePrompter {
    boolean shouldPrompt();
}
