/*
 * Marks cracker, spin and devclever as the special competition kinds by identity against their
 * singletons; every other kind, and null, gives false.
 */
package com.norrarex.norrarex.utils;

import java.util.Objects;

public final class CompetitionTypeFilter {

    public static final boolean isSpecial(CompetitionType competitionType) {
        return Objects.equals(competitionType, CompetitionType.CrackerCompetition.INSTANCE)
                || Objects.equals(competitionType, CompetitionType.SpinCompetition.INSTANCE)
                || Objects.equals(competitionType, CompetitionType.DevCleverCompetition.INSTANCE);
    }

}
