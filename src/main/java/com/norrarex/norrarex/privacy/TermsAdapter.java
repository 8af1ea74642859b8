/*
 * Shows a list of Term rows in a RecyclerView, each with a retailer name, a description, and a
 * checkbox with a prompt label. The adapter holds the list set through setTerms, inflates one row
 * layout per holder and hands every holder the same TermClickListener. On each bind the holder
 * fills the labels first and then the checkbox. The checkbox reports user changes back as the
 * term's id plus the new checked state.
 */
package com.norrarex.norrarex.privacy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.lib.io.model.yoyo.TermExtKt;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.utils.TextViewUtilsKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TermsAdapter extends RecyclerView.Adapter<TermsAdapter.TermViewHolder> {

    // <editor-fold desc="Fields">
    private final TermClickListener clickListener;

    /**
     * Null until setTerms is first called, so every read checks for null and the list shows zero
     * rows before data arrives; the caller's list is stored as given.
     */
    private List<Term> terms;
    // </editor-fold>

    public TermsAdapter(TermClickListener itemClickListener) {
        // Kotlin's null check throws at once if no listener is passed, so holders never get a null
        // listener.
        Intrinsics.checkNotNullParameter(itemClickListener, "itemClickListener");
        clickListener = itemClickListener;
    }

    public final void setTerms(List<Term> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.terms = items;
        // Every row is rebound because no diff between the old and new list is computed.
        notifyDataSetChanged();
    }

    // <editor-fold desc="Overrides">
    @Override
    public int getItemCount() {
        List<Term> list = this.terms;
        // A null list counts as empty, e.g. before the first setTerms call.
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(TermViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        List<Term> list = this.terms;
        if (list != null) {
            Term term = list.get(position);
            // A null element skips bind, so the recycled holder keeps whatever it showed last.
            if (term != null) {
                holder.bind(term);
            }
        }
    }

    @Override
    public TermViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so the layout params resolve against it.
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_settings_privacy, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        // Each holder gets the adapter's single listener, so every row reports to the same place.
        return new TermViewHolder(view, clickListener);
    }
    // </editor-fold>

    /**
     * A listener interface to retrieve click events from this scope.
     */
    public interface TermClickListener {

        /**
         * Click listener from the view holder.
         *
         * @param termId    id of the term that is stored in the term object.
         * @param isChecked check status that the user has changed, or been set to.
         */
        void onTermCheckedChanged(int termId, boolean isChecked);
    }

    /**
     * Keeps only the listener; the row's child views are looked up by id on each bind rather than
     * cached.
     */
    public static final class TermViewHolder extends RecyclerView.ViewHolder {
        // <editor-fold desc="Fields">
        private final TermClickListener clickListener;
        // </editor-fold>

        public TermViewHolder(View itemView, TermClickListener itemClickListener) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            Intrinsics.checkNotNullParameter(itemClickListener, "itemClickListener");
            clickListener = itemClickListener;
        }

        /**
         * Binds the given data to a view in the view holder.
         *
         * @param term Term data object in order to populate the view.
         */
        public final void bind(Term term) {
            Intrinsics.checkNotNullParameter(term, "term");
            bindLabels(term);
            bindCheckbox(term);
        }

        // <editor-fold desc="Private Methods">
        private final void bindCheckbox(Term term) {
            View itemView = this.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            // The checkbox and its prompt label are both found inside this container, not directly
            // under the row.
            View findViewById = itemView.findViewById(R.id.settings_privacy_term_checkbox_container);
            Intrinsics.checkNotNullExpressionValue(findViewById,
                    "itemView.settings_privacy_term_checkbox_container");
            AppCompatCheckBox appCompatCheckBox = findViewById.findViewById(R.id.checkbox);
            Intrinsics.checkNotNullExpressionValue(appCompatCheckBox,
                    "itemView.settings_privac\u2026eckbox_container.checkbox");
            // The initial checked state comes from TermExtKt.isAccepted, not from any earlier tap;
            // the row's old listener goes first, so setting it reports no change.
            appCompatCheckBox.setOnCheckedChangeListener(null);
            appCompatCheckBox.setChecked(TermExtKt.isAccepted(term));
            View view2 = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view2, "itemView");
            View findViewById2 = view2.findViewById(R.id.settings_privacy_term_checkbox_container);
            Intrinsics.checkNotNullExpressionValue(findViewById2,
                    "itemView.settings_privacy_term_checkbox_container");
            // This label sits beside the checkbox and gets the term's prompt message, separate
            // from the description set in bindLabels.
            AppCompatTextView appCompatTextView = findViewById2.findViewById(R.id.label);
            Intrinsics.checkNotNullExpressionValue(appCompatTextView,
                    "itemView.settings_privac\u2026_checkbox_container.label");
            appCompatTextView.setText(term.getPromptMessage());
            View view3 = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view3, "itemView");
            View findViewById3 = view3.findViewById(R.id.settings_privacy_term_checkbox_container);
            Intrinsics.checkNotNullExpressionValue(findViewById3,
                    "itemView.settings_privacy_term_checkbox_container");
            ((AppCompatCheckBox) findViewById3.findViewById(R.id.checkbox)).setOnCheckedChangeListener(
                    new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                            // Fires for user taps; bind sets the state before this listener.
                            clickListener.onTermCheckedChanged(term.getId(), isChecked);
                        }
                    });
        }

        /**
         * Binds the retailer name and the description, highlighting the description as the term asks.
         *
         * @param term Term object to populate the view with.
         */
        private final void bindLabels(Term term) {
            View itemView = this.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            TextView retailerView = itemView.findViewById(R.id.settings_privacy_term_retailer);
            Intrinsics.checkNotNullExpressionValue(retailerView, "itemView.settings_privacy_term_retailer");
            // The retailer name is set as it comes from the term.
            retailerView.setText(term.getRetailerName());
            View view2 = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view2, "itemView");
            TextView descriptionView = view2.findViewById(R.id.settings_privacy_term_description);
            Intrinsics.checkNotNullExpressionValue(descriptionView, "itemView.settings_privacy_term_description");
            // The plain description is set first; the next call gets the same view, the same text
            // and the term's highlighted value.
            descriptionView.setText(term.getDescription());
            View view3 = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view3, "itemView");
            TextView descriptionView2 = view3.findViewById(R.id.settings_privacy_term_description);
            Intrinsics.checkNotNullExpressionValue(descriptionView2, "itemView.settings_privacy_term_description");
            TextViewUtilsKt.highlightClickableTerms(descriptionView2, term.getDescription(), term.getHighlighted());
        }
        // </editor-fold>
    }
}
