/*
 * Maps a competition type string to its CompetitionType, ignoring case, and falls back to a fresh
 * UnknownCompetition for anything unmatched.
 */
package com.norrarex.norrarex.utils;

import com.norrarex.norrarex.utils.CompetitionType.UnknownCompetition;

import java.util.Objects;

public final class CompetitionTypes {
    public static final CompetitionType resolve(String competitionType) {
        // Lowercasing first lets "SPIN" or "Spin" match the lowercase names; a null argument
        // throws NullPointerException here.
        String lowerCaseCompetitionType = competitionType.toLowerCase();

        if (Objects.equals(lowerCaseCompetitionType, CompetitionType.CrackerCompetition.INSTANCE.getName())) {
            return CompetitionType.CrackerCompetition.INSTANCE;
        } else if (Objects.equals(lowerCaseCompetitionType, CompetitionType.CokeCompetition.INSTANCE.getName())) {
            return CompetitionType.CokeCompetition.INSTANCE;
        } else if (Objects.equals(lowerCaseCompetitionType, CompetitionType.SpinCompetition.INSTANCE.getName())) {
            return CompetitionType.SpinCompetition.INSTANCE;
        } else if (Objects.equals(lowerCaseCompetitionType, CompetitionType.EasterCompetition.INSTANCE.getName())) {
            return CompetitionType.EasterCompetition.INSTANCE;
        } else if (Objects.equals(lowerCaseCompetitionType, CompetitionType.DevCleverCompetition.INSTANCE.getName())) {
            return CompetitionType.DevCleverCompetition.INSTANCE;
        } else {
            // Reached for every unmatched string, "expiring" included since ExpiringCompetition
            // has no branch; each call allocates a new object.
            return new UnknownCompetition();
        }
    }
}
