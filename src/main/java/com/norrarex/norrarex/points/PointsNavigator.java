/*
 * Declares every destination the points screen can open: a stamp card by list position, purchases
 * and transactions by id, an in-app purchase or a list of them with a flag, stamp details, point
 * rewards or a single reward with a label and an int, a retailer, a referral campaign, a website,
 * and a link with a title.
 */
package com.norrarex.norrarex.points;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.lib.io.model.yoyo.PointReward;
import com.norrarex.lib.io.model.yoyo.ReferredCampaign;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.model.yoyo.StampCard;

import java.util.ArrayList;
import java.util.List;

public interface PointsNavigator {

    void openStampCard(int position);

    void openPurchase(long id);

    void openTransaction(long id);

    void openInAppPurchase(InAppPurchase purchase);

    void openStampDetails(StampCard stampCard);

    void openPointRewards(ArrayList<PointReward> pointRewards, String label, int running);

    void openReward(PointReward pointReward, String label, int starting);

    void openPurchases(List<InAppPurchase> noCompletedPurchases, boolean loading);

    void openRetailer(RetailerSpace retailerSpace);

    void openWebsite(String websiteUrl);

    void openReferral(ReferredCampaign referredCampaign);

    void openLink(String title, String url);
}
