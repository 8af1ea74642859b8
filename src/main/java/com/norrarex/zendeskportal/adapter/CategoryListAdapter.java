/*
 * RecyclerView adapter that shows a fixed list of help-centre categories. Each row's view holder
 * builds its own presenter, and binding hands the category to that presenter, which renders it
 * back into the holder. A tap on a row logs the category name to the analytics tracker and then
 * asks the host interface to open that category. The list is kept by reference, so the adapter
 * always reads the caller's list object.
 */
package com.norrarex.zendeskportal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.Category;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.zendeskportal.R;
import com.norrarex.zendeskportal.ui.HelpCentreActivityInterface;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryListAdapter extends RecyclerView.Adapter<CategoryViewHolder> {

    private final List<Category> categories;
    private final HelpCentreActivityInterface helpCentreInterface;
    private final AnalyticsTracker analytics;

    /**
     * Instantiates a new Category list adapter.
     *
     * @param categoryList                  the category list
     * @param helpCentreActivityInterface   the help centre activity interface
     * @param analyticsServiceInterface     the analytics tracker interface
     */
    public CategoryListAdapter(List<Category> categoryList,
                               HelpCentreActivityInterface helpCentreActivityInterface,
                               AnalyticsTracker analyticsServiceInterface) {
        // Kotlin null checks make the constructor throw at once if any argument is null, rather
        // than failing later during binding.
        Intrinsics.checkNotNullParameter(categoryList, "categoryList");
        Intrinsics.checkNotNullParameter(helpCentreActivityInterface, "helpCentreActivityInterface");
        Intrinsics.checkNotNullParameter(analyticsServiceInterface, "analyticsServiceInterface");

        categories = categoryList;
        helpCentreInterface = helpCentreActivityInterface;
        analytics = analyticsServiceInterface;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.getPresenter().presentCategory(categories.get(position));

        // The listener captures the bind-time position and reads the category from the list on
        // each tap; the name goes through String.valueOf, so a null name is logged as the text
        // "null".
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                analytics.logCategory(String.valueOf(categories.get(position).getName()));
                helpCentreInterface.openCategory(categories.get(position));
            }
        });
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row view itself; the parent is
        // still passed so the layout's params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_help_centre_categories_item_view, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater\n         …item_view, parent, false)");
        return new CategoryViewHolder(view);
    }
}
