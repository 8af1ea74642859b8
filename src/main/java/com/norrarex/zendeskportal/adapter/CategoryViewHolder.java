/*
 * Holds one category row and renders it. The holder builds its own presenter around itself, so a
 * presentCategory call on that presenter comes back as renderCategory here, which loads the logo
 * and sets the name text.
 */
package com.norrarex.zendeskportal.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.norrarex.lib.io.model.yoyo.Category;
import com.norrarex.norrarex.ui.views.CircularImageView;
import com.norrarex.zendeskportal.R;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryViewHolder extends RecyclerView.ViewHolder implements CategoryView {

    private final CategoryPresenter presenter;

    public CategoryViewHolder(View itemView) {
        super(itemView);

        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // Passing this ties the presenter to this row for the holder's whole lifetime; the adapter
        // reaches it through getPresenter.
        presenter = new CategoryPresenterImpl(this);
    }

    private void bindCategory(Context context, View view, Category category) {
        // The logo is resized to a square of this dimension in pixels, for example a size of 48
        // gives a 48x48 bitmap, before Picasso places it in the circular view.
        int logoSize = context.getResources().getDimensionPixelSize(R.dimen.help_centre_logo_size);
        RequestCreator requestCreator = Picasso.get().load(category.getLogo());
        requestCreator.resize(logoSize, logoSize);

        // The callback gets the whole row so it can find the image again and tint it once loading
        // succeeds.
        requestCreator.into((CircularImageView) view.findViewById(R.id.help_centre_category_image),
                new CategoryImageCallback(view));

        TextView help_centre_category_text = view.findViewById(R.id.help_centre_category_text);
        Intrinsics.checkNotNullExpressionValue(help_centre_category_text, "view.help_centre_category_text");
        help_centre_category_text.setText(category.getName());
    }

    public final CategoryPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void renderCategory(Category category) {
        Intrinsics.checkNotNullParameter(category, "category");
        View itemView = this.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        Context context = itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
        View itemView1 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView1, "itemView");
        bindCategory(context, itemView1, category);
    }
}
