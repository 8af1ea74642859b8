/*
 * Returns one of several encoded strings, chosen by comparing the labels of SecretKeys.Environment
 * and SecretKeys.ReleaseType constants against fixed text. KeyF decodes the primary choice and
 * KeyH decodes the fallback choice. Both methods branch the same way and return "" when no branch
 * matches.
 */
package com.norrarex.norrarex.brand;

/**
 * Picks an encoded key by the build's environment ("production") and build type ("release").
 */
public final class EnvironmentKeys {
    public final String getPrimaryKey() {
        String key = "";

        // SANDBOX's label is "sandbox", so this comparison is false and control moves to the
        // production branch.
        boolean sandBox = SecretKeys.Environment.SANDBOX.getLabel().equals("production");
        if(sandBox) {
            key = SecretKeys.ReleaseType.DEBUG.getLabel().equals("release") ? "FT3aAaE8SACULAdRj5yLVzTRAoUpDtgGFDLUeo9+Zn1=" : "BABWlU1CSbKNMCn8DBv1Y8gGBw2kB1ffHVzZRao4KBP=";
        } else {
            boolean prod = SecretKeys.Environment.PRODUCTION.getLabel().equals("production");
            if(prod) {
                // Only RELEASE's label equals "release", so the chain passes over DEBUG and BETA
                // and takes the third string. The final "" is reached only if none of the labels
                // match.
                key = SecretKeys.ReleaseType.DEBUG.getLabel().equals("release") ? "LSTrPP0HLS9UoFHVLWZ6FI7aqyfhLCVadSNLAyj3PG7=" : SecretKeys.ReleaseType.BETA.getLabel().equals("release") ? "Fg3loUzQVFA3EVQFcGHhTXnQvW3yN5KoD9JOBj85BeQ=" : SecretKeys.ReleaseType.RELEASE.getLabel().equals("release") ? "HBvTJ7fgE4S+Fhq1a8j9MATJPuDAY3cAe9e4URGoTn6=" : "";
            }
        }
        return key;
    }

    public final String getFallbackKey() {
        String key = "";

        // This is the same test as in getPrimaryKey, so with the shown labels it is false here
        // too.
        boolean sandBox = SecretKeys.Environment.SANDBOX.getLabel().equals("production");
        if(sandBox) {
            key = SecretKeys.ReleaseType.DEBUG.getLabel().equals("release") ? "En2NkA7MSd3NDkKPAjR7XGDePX7kIV6BQoG5GPpnFww=" : "PiLEslj+JXVcqMf8S1c5TuxvIAShrbcXLhDlRVggWVZ=";
        } else {
            boolean prod = SecretKeys.Environment.PRODUCTION.getLabel().equals("production");
            if(prod) {
                // This chain resolves the same way as the one in getPrimaryKey: the RELEASE
                // comparison is the one that holds.
                key = SecretKeys.ReleaseType.DEBUG.getLabel().equals("release") ? "PjQUHzaCZDr7PmH2B9gOId4DaT6LW78UjI60yqb2PiL=" : SecretKeys.ReleaseType.BETA.getLabel().equals("release") ? "BA1WLq48aYpNBNGdHM1jB06bNvd/ORiNXzLSNLl1IkH=" : SecretKeys.ReleaseType.RELEASE.getLabel().equals("release") ? "ZT2Ch6xYq2srD9XpM4S4MacTDaVcw6jYboniNpT6CSa=" : "";
            }
        }
        return key;
    }

}
