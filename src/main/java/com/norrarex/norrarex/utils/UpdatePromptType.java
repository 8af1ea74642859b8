package com.norrarex.norrarex.utils;

/**
 * Two update prompt kinds, HARD and SOFT, each holding a fixed display label returned by getLabel.
 */
public enum UpdatePromptType {
    HARD("Hard Update Prompt"),
    SOFT("Soft Update Prompt");

    private final String label;

    private UpdatePromptType(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }
}
