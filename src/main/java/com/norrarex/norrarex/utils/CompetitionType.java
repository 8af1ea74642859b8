/*
 * Describes each competition kind as a fixed bundle of Android resource ids (strings, string
 * arrays, a drawable, an integer and an optional color) plus a lowercase name. The base
 * constructor is private, so the only subclasses are the nested ones here. Five of them are
 * singletons that CompetitionTypes.resolve matches by name, while UnknownCompetition is built anew
 * for each unmatched string. ExpiringCompetition is a singleton too, but resolve has no branch for
 * it. No equals is overridden, so CompetitionTypeFilter's comparisons are identity checks against
 * the INSTANCE fields.
 */
package com.norrarex.norrarex.utils;

import com.norrarex.norrarex.R;

public abstract class CompetitionType {
    /**
     * Lowercase key that CompetitionTypes.resolve compares with the lowercased input, so a name
     * with capitals here could never match.
     */
    private final String name;
    /**
     * UnknownCompetition and ExpiringCompetition pass R.string.activity_unopened_prize here, the
     * same id as unopenedPrizeRes, and DevCleverCompetition passes an activity_opened string.
     */
    private final int earnedStringRes;
    private final int unopenedPrizeRes;
    private final int unopenedSubstringRes;
    private final int iconRes;
    private final int openButtonRes;
    private final int subtitleRes;
    /**
     * Holds a string-array id for CrackerCompetition and a plain string id for every other kind,
     * so the resource lookup has to be chosen by kind; titleNoWinRes follows the same split.
     */
    private final int titleWinRes;
    private final int titleNoWinRes;
    private final int subtitleWinRes;
    private final int subtitleNoWinRes;
    private final int sharePrizeRes;
    /**
     * Only CrackerCompetition gives a separate joke text; every other kind passes the same id as
     * sharePrizeRes.
     */
    private final int sharePrizeJokeRes;
    /**
     * An R.integer id for Cracker, Coke, Spin and Easter; DevClever, Unknown and Expiring pass 0,
     * which Android never assigns as a resource id, so look-ups need to test for 0 first.
     */
    private final int prizeAnimOffsetRes;
    /**
     * Boxed so it can be null: Coke, Easter, DevClever, Unknown and Expiring pass null, Cracker
     * and Spin pass R.color ids; unboxing a null into an int throws NullPointerException.
     */
    private final Integer tintColor;

    /**
     * Private, so only the nested classes below can extend CompetitionType. Every id is passed by
     * position and all are ints, so the compiler will not catch two swapped arguments; each
     * subclass must follow this parameter order exactly.
     */
    private CompetitionType(String name,
                            int earnedStringRes,
                            int unopenedPrizeRes,
                            int unopenedSubstringRes,
                            int iconRes,
                            int openButtonRes,
                            int subtitleRes,
                            int titleWinRes,
                            int titleNoWinRes,
                            int subtitleWinRes,
                            int subtitleNoWinRes,
                            int sharePrizeRes,
                            int sharePrizeJokeRes,
                            int prizeAnimOffsetRes,
                            Integer tintColor) {
        this.name = name;
        this.earnedStringRes = earnedStringRes;
        this.unopenedPrizeRes = unopenedPrizeRes;
        this.unopenedSubstringRes = unopenedSubstringRes;
        this.iconRes = iconRes;
        this.openButtonRes = openButtonRes;
        this.subtitleRes = subtitleRes;
        this.titleWinRes = titleWinRes;
        this.titleNoWinRes = titleNoWinRes;
        this.subtitleWinRes = subtitleWinRes;
        this.subtitleNoWinRes = subtitleNoWinRes;
        this.sharePrizeRes = sharePrizeRes;
        this.sharePrizeJokeRes = sharePrizeJokeRes;
        this.prizeAnimOffsetRes = prizeAnimOffsetRes;
        this.tintColor = tintColor;
    }

    public final String getName() {
        return name;
    }

    public final int getEarnedStringRes() {
        return earnedStringRes;
    }

    public final int getUnopenedPrizeRes() {
        return unopenedPrizeRes;
    }

    public final int getUnopenedSubstringRes() {
        return unopenedSubstringRes;
    }

    public final int getIconRes() {
        return iconRes;
    }

    public final int getOpenButtonRes() {
        return openButtonRes;
    }

    public final int getSubtitleRes() {
        return subtitleRes;
    }

    public final int getTitleWinRes() {
        return titleWinRes;
    }

    public final int getTitleNoWinRes() {
        return titleNoWinRes;
    }

    public final int getSubtitleWinRes() {
        return subtitleWinRes;
    }

    public final int getSubtitleNoWinRes() {
        return subtitleNoWinRes;
    }

    public final int getSharePrizeRes() {
        return sharePrizeRes;
    }

    public final int getSharePrizeJokeRes() {
        return sharePrizeJokeRes;
    }

    public final int getPrizeAnimOffsetRes() {
        return prizeAnimOffsetRes;
    }

    public final Integer getTintColor() {
        return tintColor;
    }

    /**
     * Cracker kind: the only one with array titles, its own joke text and a tint; resolve maps
     * "cracker" here and CompetitionTypeFilter counts it as special.
     */
    public static final class CrackerCompetition extends CompetitionType {
        /**
         * The private constructor makes this the only instance, which is what lets identity
         * comparison stand in for equality; the other INSTANCE fields work the same way.
         */
        public static final CrackerCompetition INSTANCE = new CrackerCompetition();

        private CrackerCompetition() {
            super("cracker",
                    R.string.activity_earned_cracker,
                    R.string.activity_unopened_prize,
                    R.string.activity_unopened_prize_substring,
                    R.drawable.ic_unopenedcracker_48dp,
                    R.string.competition_open_cracker,
                    R.string.competition_subtitle_cracker,
                    R.array.competition_title_win_array,
                    R.array.competition_title_no_win_array,
                    R.string.competition_subtitle_win_cracker,
                    R.string.competition_subtitle_no_win_cracker,
                    R.string.competition_share_prize_social_generic,
                    R.string.compeition_share_joke_social_generic,
                    R.integer.competition_animation_prize_start_offset,
                    R.color.competitionAnimationTintColor);
        }
    }

    /**
     * Coke kind: its own icon, open text, subtitle and win subtitle, generic titles, its own
     * animation offset and no tint; not special.
     */
    public static final class CokeCompetition extends CompetitionType {
        public static final CokeCompetition INSTANCE = new CokeCompetition();

        private CokeCompetition() {
            super("coke",
                    R.string.activity_earned_coke,
                    R.string.activity_unopened_prize,
                    R.string.activity_unopened_prize_substring,
                    R.drawable.ic_competition_coke,
                    R.string.competition_open_coke,
                    R.string.competition_subtitle_coke,
                    R.string.competition_title_win_generic,
                    R.string.competition_title_no_win_generic,
                    R.string.competition_subtitle_win_coke,
                    R.string.competition_subtitle_no_win_generic,
                    R.string.competition_share_prize_social_generic,
                    R.string.competition_share_prize_social_generic,
                    R.integer.competition_animation_prize_start_offset_coke,
                    null);
        }
    }

    /**
     * Spin kind: generic titles and result texts, its own offset and tint, and counted as special
     * by CompetitionTypeFilter.
     */
    public static final class SpinCompetition extends CompetitionType {
        public static final SpinCompetition INSTANCE = new SpinCompetition();

        private SpinCompetition() {
            super("spin",
                    R.string.activity_earned_spin,
                    R.string.activity_unopened_prize,
                    R.string.activity_unopened_prize_substring,
                    R.drawable.ic_openedspin_50dp,
                    R.string.competition_open_spin,
                    R.string.competition_subtitle_spin,
                    R.string.competition_title_win_generic,
                    R.string.competition_title_no_win_generic,
                    R.string.competition_subtitle_win_generic,
                    R.string.competition_subtitle_no_win_generic,
                    R.string.competition_share_prize_social_generic,
                    R.string.competition_share_prize_social_generic,
                    R.integer.competition_animation_prize_start_offset_spin,
                    R.color.competitionSpinTint);
        }
    }

    /**
     * Easter kind: same shape as Spin with its own icon and texts, the offset shared with Cracker
     * and no tint; not special.
     */
    public static final class EasterCompetition extends CompetitionType {
        public static final EasterCompetition INSTANCE = new EasterCompetition();

        private EasterCompetition() {
            super("easter",
                    R.string.activity_earned_easter,
                    R.string.activity_unopened_prize,
                    R.string.activity_unopened_prize_substring,
                    R.drawable.ic_unopenedeaster_yoyo_50dp,
                    R.string.competition_open_easter,
                    R.string.competition_subtitle_easter,
                    R.string.competition_title_win_generic,
                    R.string.competition_title_no_win_generic,
                    R.string.competition_subtitle_win_generic,
                    R.string.competition_subtitle_no_win_generic,
                    R.string.competition_share_prize_social_generic,
                    R.string.competition_share_prize_social_generic,
                    R.integer.competition_animation_prize_start_offset,
                    null);
        }
    }

    /**
     * DevClever kind: its feed texts come from activity_* resources, offset 0 and no tint;
     * special, so isSpecialCompetitionType returns true for "devclever".
     */
    public static final class DevCleverCompetition extends CompetitionType {

        public static final DevCleverCompetition INSTANCE = new DevCleverCompetition();

        private DevCleverCompetition() {
            super("devclever",
                    R.string.activity_opened_devclever,
                    R.string.activity_unopened_prize,
                    R.string.activity_unopened_prize_substring,
                    R.drawable.ic_activityfeed_devclever,
                    R.string.activity_button_devclever,
                    R.string.activity_subtitle_devclever,
                    R.string.competition_title_win_generic,
                    R.string.competition_title_no_win_generic,
                    R.string.competition_subtitle_win_generic,
                    R.string.competition_subtitle_no_win_generic,
                    R.string.competition_share_prize_social_generic,
                    R.string.competition_share_prize_social_generic,
                    0,
                    null);
        }
    }

    /**
     * A competition kind the app does not know by name: generic texts, the activity-feed icon, no
     * animation offset and no tint. Not special, so CompetitionTypeFilter leaves it out.
     */
    public static final class UnknownCompetition extends CompetitionType {

        /**
         * Public, unlike the others, and not cached: resolve calls it for each unmatched string,
         * so two unknown results are distinct objects and never equal each other or any INSTANCE.
         */
        public UnknownCompetition() {
            // Shares every id with ExpiringCompetition; only the name differs.
            super("unknown",
                    R.string.activity_unopened_prize,
                    R.string.activity_unopened_prize,
                    R.string.activity_unopened_prize_substring,
                    R.drawable.ic_activityfeed_devclever,
                    R.string.activity_button_devclever,
                    R.string.activity_subtitle_devclever,
                    R.string.competition_title_win_generic,
                    R.string.competition_title_no_win_generic,
                    R.string.competition_subtitle_win_generic,
                    R.string.competition_subtitle_no_win_generic,
                    R.string.competition_share_prize_social_generic,
                    R.string.competition_share_prize_social_generic,
                    0,
                    null);
        }
    }

    /**
     * Competitions whose entries lapse at their expiry date; the activity feed matches entries of
     * this type by name to show them as ended. Its texts are the generic ones.
     */
    public static final class ExpiringCompetition extends CompetitionType {

        /**
         * Singleton like the named kinds, but resolve never returns it, so it is reached only
         * through this field; isSpecial gives false for it.
         */
        public static final ExpiringCompetition INSTANCE = new ExpiringCompetition();

        private ExpiringCompetition() {
            super("expiring",
                    R.string.activity_unopened_prize,
                    R.string.activity_unopened_prize,
                    R.string.activity_unopened_prize_substring,
                    R.drawable.ic_activityfeed_devclever,
                    R.string.activity_button_devclever,
                    R.string.activity_subtitle_devclever,
                    R.string.competition_title_win_generic,
                    R.string.competition_title_no_win_generic,
                    R.string.competition_subtitle_win_generic,
                    R.string.competition_subtitle_no_win_generic,
                    R.string.competition_share_prize_social_generic,
                    R.string.competition_share_prize_social_generic,
                    0,
                    null);
        }
    }
}
