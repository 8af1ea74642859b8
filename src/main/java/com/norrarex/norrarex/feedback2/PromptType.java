/*
 * Push prompt kinds, each with a display label, plus a reverse lookup from label to kind. LOADED
 * and SILENT share the label "Soft Prompt", so fromLabel maps that label to LOADED and never
 * yields SILENT. The static fromLabel forwards to the single Companion instance.
 */
package com.norrarex.norrarex.feedback2;

public enum PromptType {
    LOADED("Soft Prompt"),
    SILENT("Soft Prompt"),
    LOUD("Loud Push");
    
    public static final Companion Companion = new Companion();
    
    private final String label;
    
    PromptType(final String label) {
        this.label = label;
    }
    
    public final String getLabel() {
        return this.label;
    }

    /**
     * Companion.fromLabel as a static, for Kotlin callers.
     */
    public static PromptType fromLabel(final String string) {
        return Companion.fromLabel(string);
    }
    
    public static final class Companion
    {
        private Companion() {
            super();
        }
        
        public final PromptType fromLabel(final String string) {
            // A null label throws NullPointerException here; any label other than the two known
            // ones returns null.
            final int hashCode = string.hashCode();
            PromptType loud = null;
            // The hash only narrows the choice and the equals calls that follow decide, so a
            // string with a colliding hash still gets null.
            if (hashCode != -2096087526) {
                if (hashCode != -390451416) {
                    return null;
                }
                if (string.equals("Loud Push")) {
                    loud = PromptType.LOUD;
                    return loud;
                }
            }
            else {
                if (string.equals("Soft Prompt")) {
                    return PromptType.LOADED;
                }
                return null;
            }
            // Reached when the hash matched but the text was not "Loud Push"; loud is still null
            // at this point.
            return loud;
        }
    }
}
