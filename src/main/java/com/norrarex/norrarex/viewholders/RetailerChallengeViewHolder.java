/*
 * Challenge-group row that is both the ChallengeGroupView and the owner of the
 * ChallengeGroupBinder that drives it. Adapters bind through getBinder().bind(group), which calls
 * back into the setters here. The nca flag is fixed at construction and selects both the inflated
 * layout and the points string resource. A holder therefore keeps one variant for its whole life.
 */
package com.norrarex.norrarex.viewholders;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.norrarex.lib.io.model.yoyo.ChallengeGroup;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.DateUtilsKt;

import java.util.Date;

public final class RetailerChallengeViewHolder extends ListenerViewHolder<ChallengeGroupBinder, ChallengeListener> implements ChallengeGroupView {
    private final ChallengeGroupBinder binder;
    private final ChallengeListener listener;
    private final boolean nca;

    public RetailerChallengeViewHolder(ViewGroup viewGroup, ChallengeListener challengeListener, boolean nca) {
        // The layout is chosen inside the super call because inflation happens in the base
        // constructor; the binder is created last, with this as its view.
        super(nca ? R.layout.view_item_retailer_challenge_group_nca : R.layout.view_item_retailer_challenge_group, viewGroup, challengeListener);
        this.listener = challengeListener;
        this.nca = nca;
        this.binder = new ChallengeGroupBinder(this);
    }

    @Override
    public ChallengeGroupBinder getBinder() {
        return this.binder;
    }

    @Override
    public void setExpiry(Date date) {
        View view = this.itemView;
        AppCompatTextView appCompatTextView = view.findViewById(R.id.view_item_retailer_challenge_expiry);
        // A null expiry calls gone on the field. Otherwise the field is shown with the time
        // remaining until the date, measured from a new Date taken on each bind.
        if (date != null) {
            ViewExtensionsKt.show(appCompatTextView);
            Date date2 = new Date();
            Context context = appCompatTextView.getContext();
            appCompatTextView.setText(DateUtilsKt.getRemainingTimeText(date2, context, date, true));
            return;
        }
        ViewExtensionsKt.gone(appCompatTextView);
    }

    @Override
    public void hidePoints() {
        View view = this.itemView;
        AppCompatTextView appCompatTextView = view.findViewById(R.id.view_item_retailer_challenge_points);
        // Uses hide, whereas setExpiry uses gone. setPoints calls show again, so a recycled row
        // whose points were hidden can display them.
        ViewExtensionsKt.hide(appCompatTextView);
    }

    @Override
    public void setPoints(int points) {
        View view = this.itemView;
        AppCompatTextView appCompatTextView = view.findViewById(R.id.view_item_retailer_challenge_points);
        ViewExtensionsKt.show(appCompatTextView);
        String string;
        // The nca variant uses its own points string, and both formats receive the count, so 25
        // points fills either one with 25.
        if (this.nca) {
            string = appCompatTextView.getResources().getString(R.string.season_header_cell_points_nca, new Object[]{Integer.valueOf(points)});
        } else {
            string = appCompatTextView.getResources().getString(R.string.season_header_cell_points, new Object[]{Integer.valueOf(points)});
        }
        appCompatTextView.setText(string);
    }

    @Override
    public void setOnChallengeClick(final ChallengeGroup challengeGroup) {
        // The listener is replaced on every bind, so a tap reports the group currently bound.
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                listener.onChallengeClick(challengeGroup);
            }
        });
    }

    @Override
    public void setName(String name) {
        View view = this.itemView;
        AppCompatTextView appCompatTextView = view.findViewById(R.id.view_item_retailer_challenge_name);
        appCompatTextView.setText(name);
    }
}
