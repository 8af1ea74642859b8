/*
 * Holds one tag button row; its presenter calls back renderTag, which resets the button's selected
 * state and shows the tag name as its label.
 */
package com.norrarex.zendeskportal.adapter;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.response.Tag;
import com.norrarex.zendeskportal.R;

import kotlin.jvm.internal.Intrinsics;

public final class TagViewHolder extends RecyclerView.ViewHolder implements TagView {
    private final TagPresenter presenter;

    public TagViewHolder(View itemView) {
        super(itemView);

        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // The presenter wraps this holder, so presentTag on it ends in renderTag here.
        presenter = new TagPresenterImpl(this);
    }

    public final TagPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void renderTag(Tag tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        View itemView = this.itemView;

        // The selected state is cleared on every render because holders are recycled; the adapter
        // reapplies selection after this call, so this reset has to come first.
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        ((AppCompatButton) itemView.findViewById(R.id.fragment_create_ticket_item_view_button)).setSelected(false);

        View itemView1 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView1, "itemView");
        Button fragment_create_ticket_item_view_button = itemView1
                .findViewById(R.id.fragment_create_ticket_item_view_button);
        Intrinsics.checkNotNullExpressionValue(fragment_create_ticket_item_view_button,
                "itemView.fragment_create_ticket_item_view_button");
        fragment_create_ticket_item_view_button.setText(tag.getName());
    }
}
