/*
 * Turns raw activities into one flat feed in which each calendar day starts with a date header,
 * followed by that day's items. groupByDate first drops activities with no creation date and
 * hidden referrals. It then buckets the rest by time-stripped date, sorts the buckets newest day
 * first, and maps each activity through toFeedItem. Activities whose type has no matching item,
 * and referral activities that fail both direction checks, produce nothing, yet their day's header
 * is still emitted.
 */
package com.norrarex.activityfeed.mapping;

import com.norrarex.activityfeed.adapter.ActivityItem;
import com.norrarex.activityfeed.adapter.DateHeaderItem;
import com.norrarex.activityfeed.adapter.EarnedPrizeItem;
import com.norrarex.activityfeed.adapter.EarnedVoucherItem;
import com.norrarex.activityfeed.adapter.QualifiedEntryItem;
import com.norrarex.activityfeed.adapter.ReferralItem;
import com.norrarex.activityfeed.adapter.RetailerLoyaltyStatsItem;
import com.norrarex.activityfeed.adapter.SharedVoucherItem;
import com.norrarex.activityfeed.adapter.TriggeredRuleItem;
import com.norrarex.activityfeed.events.DateHeader;
import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.lib.io.model.yoyo.Payload;
import com.norrarex.norrarex.utils.DescendingDateComparator;
import com.norrarex.norrarex.utils.VerificationNavigationKt;
import com.norrarex.norrarex.utils.context.DateUtilsKt;
import com.norrarex.norrarex.viewholders.ActivityFeedItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public interface ActivityMapper {
    /**
     * Returns the rows to display for the given activities; DefaultActivityMapper fills it with
     * date headers and their items.
     */
    ArrayList<ActivityFeedItem> map(List<Activity> activities);

    /**
     * Static helpers holding the grouping and mapping logic, with the calling mapper passed in
     * explicitly.
     */
    final class ActivityGrouping {
        /**
         * Picks the item class from the activity type, and both basket types share ActivityItem;
         * returns null for any type not listed and for referral types whose checks fail, so
         * callers must skip null.
         */
        private static ActivityFeedItem toFeedItem(ActivityMapper mapper, Activity activity) {
            Activity.ActivityType type = activity.getActivityType();

            // Switching on an enum dereferences it, so an activity with a null type throws
            // NullPointerException here.
            switch (type) {
                case REVERSED_BASKET:
                case PURCHASED_BASKET:
                    return new ActivityItem(activity);
                case EARNED_VOUCHER:
                    return new EarnedVoucherItem(activity);
                case EARNED_PRIZE:
                    return new EarnedPrizeItem(activity);
                case QUALIFIED_ENTRY:
                    return new QualifiedEntryItem(activity);
                case TRIGGERED_RULE_LOG:
                    return new TriggeredRuleItem(activity);
                case REFERRED_USER:
                    // A REFERRED_USER activity becomes a ReferralItem only when the user received
                    // or sent the referral; otherwise it breaks out and yields null.
                    if (activity.isActivityReferredAndUserReceivedReferral() || activity.isActivityReferredAndUserSentReferral()) {
                        return new ReferralItem(activity);
                    }
                    break;
                case COMPLETED_REFERRAL:
                    // Completed referrals follow the same rule, using the completed-referral
                    // checks.
                    if (activity.isActivityCompletedReferralAndUserReceivedReferral() || activity.isActivityCompletedReferralAndUserSentReferral()) {
                        return new ReferralItem(activity);
                    }
                    break;
                case SHARED_VOUCHER:
                    return new SharedVoucherItem(activity);
                case TRANSFERRED_RETAILER_LOYALTY_STATS:
                    return new RetailerLoyaltyStatsItem(activity);
            }
            return null;
        }

        /**
         * Example: two activities on day A and one on a later day B give [header B, item B, header
         * A, item A1, item A2], with each day's items in input order.
         */
        public static ArrayList<ActivityFeedItem> groupByDate(ActivityMapper mapper, List<Activity> list) {
            Intrinsics.checkNotNullParameter(list, "list");
            // Keep only activities that have a creation date and are not hidden referrals
            List<Activity> filteredList = new ArrayList<>();
            for (Activity activity : list) {
                Payload activityPayload = activity.getPayload();
                // A null payload or a null createdAt both count as undated and are dropped;
                // because of the short-circuit, the hidden-referral check runs only for dated
                // activities.
                boolean isDatedActivity = (activityPayload == null ? null : activityPayload.getCreatedAt()) != null && !activity.isActivityHiddenReferral();
                if (isDatedActivity) {
                    filteredList.add(activity);
                }
            }
            // Group activities by day, keeping insertion order
            Map<Date, List<Activity>> map = new LinkedHashMap<>();
            for (Activity activity : filteredList) {

                Date date = VerificationNavigationKt.getCreatedDate(activity);
                // The bucket key is the creation date with its time removed, so activities from
                // the same day share one list.
                Date strippedDate = DateUtilsKt.stripTime(date);
                List<Activity> dayActivities = map.get(strippedDate);
                if (dayActivities == null) {
                    dayActivities = new ArrayList<>();
                    map.put(strippedDate, dayActivities);
                }
                dayActivities.add(activity);
            }
            // Re-sorts the buckets with DescendingDateComparator; the LinkedHashMap's first-seen
            // day order is discarded, so input order survives only within a day.
            Map<Date, List<Activity>> sortedMap = kotlin.collections.MapsKt.toSortedMap(map, new DescendingDateComparator());
            List<ActivityFeedItem> feed = new ArrayList<>();
            Iterator<Map.Entry<Date, List<Activity>>> entries = sortedMap.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<Date, List<Activity>> entry = entries.next();

                // Each day starts with a date header followed by its items
                List<ActivityFeedItem> items = new ArrayList<>();
                Date key = entry.getKey();
                DateHeader header = new DateHeader(key);
                items.add(new DateHeaderItem(header));
                Iterator<Activity> activities = entry.getValue().iterator();
                while (activities.hasNext()) {
                    Activity activity = activities.next();
                    ActivityFeedItem item = toFeedItem(mapper, activity);

                    if (item != null) {
                        items.add(item);
                    }
                }
                // Appends each day's header and items as one block, so a header always sits
                // directly before its own items.
                CollectionsKt.addAll(feed, items);
            }
            // Returns a new ArrayList to match the declared return type.
            return new ArrayList<>(feed);
        }
    }
}
