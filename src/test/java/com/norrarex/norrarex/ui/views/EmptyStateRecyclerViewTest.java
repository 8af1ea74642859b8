/*
 * Calls EmptyStateRecyclerView.SimpleAdapter methods directly, without a RecyclerView. In the
 * first test, with no items, the holder for position 0 is the footer, and binding it must turn
 * footer_iv from GONE to VISIBLE. In the second, one item is added through getItems() during
 * construction, so position 0 is that item and binding it passes "Flat white" to bindItem.
 */
package com.norrarex.norrarex.ui.views;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrarex.norrarex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EmptyStateRecyclerViewTest {

    @Test
    public void anAdapterMakesItsHolderAndBindsTheFooter() {
        Context context = RuntimeEnvironment.getApplication();
        // The subclass supplies only onCreateViewHolder and ignores viewType, so the same row
        // serves item and footer.
        EmptyStateRecyclerView.SimpleAdapter<String, EmptyStateRecyclerView.SimpleViewHolder<String>> adapter =
                new EmptyStateRecyclerView.SimpleAdapter<String, EmptyStateRecyclerView.SimpleViewHolder<String>>() {
                    @Override
                    public EmptyStateRecyclerView.SimpleViewHolder<String> onCreateViewHolder(ViewGroup parent, int viewType) {
                        LinearLayout row = new LinearLayout(context);
                        row.addView(new TextView(context));
                        // The ids are set so the adapter's footer binding finds these views by id.
                        row.getChildAt(0).setId(R.id.footer_info);
                        row.addView(new ImageView(context));
                        row.getChildAt(1).setId(R.id.footer_iv);
                        // Starts GONE, so a VISIBLE result proves binding changed it.
                        row.getChildAt(1).setVisibility(View.GONE);
                        return new EmptyStateRecyclerView.SimpleViewHolder<String>(row) {
                            @Override
                            public void bindItem(String item) {
                            }
                        };
                    }
                };
        // With no items the one row is the footer.
        EmptyStateRecyclerView.SimpleViewHolder<String> footer = adapter.onCreateViewHolder(new FrameLayout(context), adapter.getItemViewType(0));
        // Binding position 0 with no items takes the footer path, so the empty bindItem is not
        // reached.
        adapter.onBindViewHolder(footer, 0);
        assertEquals(View.VISIBLE, footer.itemView.findViewById(R.id.footer_iv).getVisibility());
    }

    @Test
    public void aSubclassAdaptersItemIsBoundAheadOfTheFooter() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> bound = new ArrayList<>();
        EmptyStateRecyclerView.SimpleAdapter<String, EmptyStateRecyclerView.SimpleViewHolder<String>> adapter =
                new EmptyStateRecyclerView.SimpleAdapter<String, EmptyStateRecyclerView.SimpleViewHolder<String>>() {
                    {
                        // Runs during construction, after the superclass constructor, so
                        // getItems() must already return a mutable list by then.
                        getItems().add("Flat white");
                    }

                    @Override
                    public EmptyStateRecyclerView.SimpleViewHolder<String> onCreateViewHolder(ViewGroup parent, int viewType) {
                        // A bare FrameLayout is enough, since only bindItem is exercised on this
                        // row.
                        return new EmptyStateRecyclerView.SimpleViewHolder<String>(new FrameLayout(context)) {
                            @Override
                            public void bindItem(String item) {
                                bound.add(item);
                            }
                        };
                    }
                };
        // With one item, position 0 is that item, so this binds the item and not the footer.
        adapter.onBindViewHolder(adapter.onCreateViewHolder(new FrameLayout(context), adapter.getItemViewType(0)), 0);
        // List.of equals the ArrayList by elements, so bindItem ran exactly once, with "Flat
        // white".
        assertEquals(List.of("Flat white"), bound);
    }
}
