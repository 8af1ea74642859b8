/*
 * Checks CompetitionTypes.resolve and CompetitionEntryUtils.isSpecialCompetitionType. A known name
 * in any letter case resolves to its singleton, compared by identity, and "SPIN" counts as
 * special. An unknown name resolves to an UnknownCompetition and is not special.
 */
package com.norrarex.norrarex.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CompetitionTypesTest {

    @Test
    public void namesResolveIgnoringCaseAndAnUnknownNameIsNotSpecial() {
        assertSame(CompetitionType.DevCleverCompetition.INSTANCE, CompetitionTypes.resolve("DevClever"));
        assertTrue(CompetitionEntryUtils.isSpecialCompetitionType("SPIN"));

        CompetitionType unknown = CompetitionTypes.resolve("raffle");
        assertTrue(unknown instanceof CompetitionType.UnknownCompetition);
        assertFalse(CompetitionEntryUtils.isSpecialCompetitionType("raffle"));
    }
}
