/*
 * Small checks on competition entries: whether one lacks a named prize, and whether a type string
 * names a special competition kind.
 */
package com.norrarex.norrarex.utils;

import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.Prize;

public final class CompetitionEntryUtils {
    /**
     * True when the entry, its prize or the prize name is null; false only once a prize name is
     * set.
     */
    public static final boolean hasNoPrize(CompetitionEntry competitionEntry) {
        if ((competitionEntry != null ? competitionEntry.getPrize() : null) != null) {
            Prize prize = competitionEntry.getPrize();
            if ((prize != null ? prize.getName() : null) != null) {
                return false;
            }
        }
        return true;
    }

    public static final boolean isSpecialCompetitionType(String competitionType) {
        return CompetitionTypeFilter.isSpecial(CompetitionTypes.resolve(competitionType));
    }
}
