/*
 * Shows a fixed list of PBBALogo items as rows. Each row is inflated from the purchase bottom
 * sheet logo item layout and bound through its holder's presenter. Nothing here changes the list
 * after construction, so the adapter itself never calls notify.
 */
package com.norrarex.norrarex.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.PBBALogo;
import com.norrarex.norrarex.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PbbaLogosAdapter extends RecyclerView.Adapter<PbbaLogoViewHolder> {

    @NotNull
    private final List<PBBALogo> logos;

    public PbbaLogosAdapter(@NotNull List<PBBALogo> pbbaLogoList) {
        Intrinsics.checkNotNullParameter(pbbaLogoList, "pbbaLogoList");
        this.logos = pbbaLogoList;
    }

    @Override
    public int getItemCount() {
        return logos.size();
    }

    @Override
    public void onBindViewHolder(@NotNull PbbaLogoViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.getPresenter().bindLogo(logos.get(position));
    }

    @NotNull
    @Override
    public PbbaLogoViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_purchase_bottom_sheet_pbba_logos_item_view, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater\n         \u2026                        )");
        return new PbbaLogoViewHolder(view);
    }
}
