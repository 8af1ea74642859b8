/*
 * Drives the activity feed list: showActivities turns raw activities into feed items through
 * ActivityFeedMapper, and updateUnopenedEntries later attaches matching competition entries to the
 * qualified-entry items already in that list. Each item reports an ActivityItemType whose ordinal
 * serves as the RecyclerView view type, and onCreateViewHolder maps that ordinal back to a view
 * holder class, so one list can mix transactions, vouchers, prizes, referrals and other rows. The
 * FeedView given to the constructor is handed to every view holder the adapter creates.
 * setupRecyclerView attaches the adapter, and until showActivities runs the list has no rows.
 */
package com.norrarex.activityfeed.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.activityfeed.R;
import com.norrarex.activityfeed.adapter.DateHeaderViewHolder;
import com.norrarex.activityfeed.adapter.QualifiedEntryItem;
import com.norrarex.activityfeed.adapter.QualifiedEntryViewHolder;
import com.norrarex.activityfeed.adapter.ReferralViewHolder;
import com.norrarex.activityfeed.adapter.RetailerLoyaltyViewHolder;
import com.norrarex.activityfeed.adapter.TransactionViewHolder;
import com.norrarex.activityfeed.adapter.TriggeredActivityViewHolder;
import com.norrarex.activityfeed.adapter.TriggeredViewHolder;
import com.norrarex.activityfeed.adapter.UserPrizeViewHolder;
import com.norrarex.activityfeed.adapter.VoucherViewHolder;
import com.norrarex.activityfeed.events.ActivityItemType;
import com.norrarex.activityfeed.events.FeedView;
import com.norrarex.activityfeed.mapping.ActivityFeedMapper;
import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.lib.io.model.yoyo.ActivityMediator;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.norrarex.ui.views.EmptyStateRecyclerView;
import com.norrarex.norrarex.ui.views.SpacingItemDecoration;
import com.norrarex.norrarex.viewholders.ActivityFeedItem;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ActivityFeedAdapter extends RecyclerView.Adapter<ListenerViewHolder<? extends com.norrarex.activityfeed.view.FeedView, ? extends FeedView>> implements ActivityFeedView {
    /**
     * Current feed rows in display order; showActivities replaces the whole list, while
     * updateUnopenedEntries only changes the entries held inside qualified-entry rows.
     */
    private ArrayList<ActivityFeedItem> items;
    /**
     * Listener passed to every view holder built in onCreateViewHolder.
     */
    private FeedView listener;

    public ActivityFeedAdapter(FeedView feedView) {
        this.items = new ArrayList<>();
        this.listener = feedView;
    }

    @Override
    public void updateUnopenedEntries(List<CompetitionEntry> list) {
        // Qualified-entry rows are collected first so the matching loop below only touches rows
        // that can hold a competition entry.
        ArrayList<QualifiedEntryItem> qualifiedEntryItems = new ArrayList<>();
        for (ActivityFeedItem item : this.items) {
            if (item instanceof QualifiedEntryItem) {
                qualifiedEntryItems.add((QualifiedEntryItem) item);
            }
        }
        for (QualifiedEntryItem qualifiedEntryItem : qualifiedEntryItems) {
            // Each row restarts a scan of the whole entry list, so cost grows with rows times
            // entries; the first entry whose id equals the row's mediator id wins.
            Iterator<CompetitionEntry> it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    // Reaching the end without a match clears any entry attached earlier: a row
                    // with mediator id 7 checked against entries 3 and 5 ends up with null, while
                    // entries 3 and 7 give it the second one.
                    qualifiedEntryItem.setCompetitionEntry(null);
                    break;
                }
                CompetitionEntry next = it.next();
                // An item without a mediator or mediator id never matches an entry
                ActivityMediator entity = qualifiedEntryItem.getEntity();
                Integer entityId = entity != null ? entity.getId() : null;
                if (entityId != null && next.getId() == entityId.intValue()) {
                    qualifiedEntryItem.setCompetitionEntry(next);
                    break;
                }
            }
        }
        // Rebinds every row, since any number of qualified-entry rows may have changed.
        notifyDataSetChanged();
    }

    @Override
    public void showActivities(List<Activity> list) {
        // A fresh mapper builds the new row list, which replaces the old rows entirely.
        this.items = new ActivityFeedMapper().toFeedItems(list);
        notifyDataSetChanged();
    }

    @Override
    public void setupRecyclerView(EmptyStateRecyclerView emptyStateRecyclerView, ProgressBar progressBar, View view) {
        // Fixed size lets RecyclerView skip resizing itself when adapter contents change.
        emptyStateRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(emptyStateRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false);
        emptyStateRecyclerView.setLayoutManager(linearLayoutManager);
        Context context = emptyStateRecyclerView.getContext();
        // Rows are spaced by the space_nano dimension along the vertical orientation chosen above.
        emptyStateRecyclerView.addItemDecoration(new SpacingItemDecoration(context, linearLayoutManager.getOrientation(), R.dimen.space_nano));
        emptyStateRecyclerView.setAdapter(this);
        emptyStateRecyclerView.setEmptyView(view);
        emptyStateRecyclerView.setLoadingView(progressBar);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The enum ordinal is the view type; onCreateViewHolder turns it back into the enum with
        // values(), so both ends depend on the same constant order.
        return this.items.get(position).getType().ordinal();
    }

    @Override
    public void onBindViewHolder(ListenerViewHolder<? extends com.norrarex.activityfeed.view.FeedView, ? extends FeedView> listenerViewHolder, int position) {
        // Each item binds its own data through the holder's binder, so the adapter needs no
        // per-type bind code.
        this.items.get(position).bind(listenerViewHolder.getBinder());
    }

    @Override
    public ListenerViewHolder<com.norrarex.activityfeed.view.FeedView, FeedView> onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ListenerViewHolder viewHolder;
        // Several types share one holder: purchased and reversed baskets both use the transaction
        // holder, and all four earned-prize types use the prize holder.
        switch (ActivityItemType.values()[viewType]) {
            case TRIGGERED_RULE_TYPE:
                viewHolder = new TriggeredViewHolder(viewGroup, this.listener);
                break;
            case EARNED_VOUCHER_TYPE:
                viewHolder = new VoucherViewHolder(viewGroup, this.listener);
                break;
            case QUALIFIED_ENTRY_TYPE:
                viewHolder = new QualifiedEntryViewHolder(viewGroup, this.listener);
                break;
            case PURCHASED_BASKET_TYPE:
            case REVERSED_BASKET_TYPE:
                viewHolder = new TransactionViewHolder(viewGroup, this.listener);
                break;
            case EARNED_PRIZE_STAMP_TYPE:
            case EARNED_PRIZE_VOUCHER_TYPE:
            case EARNED_PRIZE_POINTS_TYPE:
            case EARNED_PRIZE_THIRDPARTY_TYPE:
                viewHolder = new UserPrizeViewHolder(viewGroup, this.listener);
                break;
            case SHARED_VOUCHER:
                viewHolder = new TriggeredActivityViewHolder(viewGroup, this.listener);
                break;
            case REFERRAL_TYPE:
                viewHolder = new ReferralViewHolder(viewGroup, this.listener);
                break;
            case TRANSFERRED_RETAILER_LOYALTY_STATS:
                viewHolder = new RetailerLoyaltyViewHolder(viewGroup, this.listener);
                break;
            default:
                // Any type not listed above gets a date-header holder.
                viewHolder = new DateHeaderViewHolder(viewGroup, this.listener);
                break;
        }
        return viewHolder;
    }
}
