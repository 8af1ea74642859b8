package com.norrarex.norrarex.model

/*
 * The rows the app keeps about what a user has already been shown or has used (the Mixpanel and
 * competitions databases in com.norrarex.norrarex.database).
 */

/** A campaign of a type shown to the user (CampaignTable). */
data class Campaign(val userId: Long, val campaignType: String?, val campaignId: Long)

/** A competition entry the user has opened (CompetitionUsedTable). */
data class CompetitionRecord(val competitionId: Int, val competitionName: String?)

/** An announcement the user has seen (AnnouncementImpressionTable). */
data class AnnouncementImpression(val userId: Long, val announcementId: Int?, val name: String?)

/** A referral campaign shown to the user (ReferralCampaignTable). */
data class ReferralCampaign(val userId: Long, val campaignId: Int, val name: String?)
