/*
 * Feeds a list of Zendesk requests into a RecyclerView. Each row is inflated from the ticket list
 * item layout and its holder's presenter shows the request. Tapping a row hands the request at
 * that row's position to the RequestClickListener.
 */
package com.norrarex.zendeskportal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.zendeskportal.R;
import com.norrarex.zendeskportal.ui.RequestClickListener;

import java.util.List;

import zendesk.support.Request;

public final class RequestsAdapter extends RecyclerView.Adapter<TicketRequestViewHolder> {

    private final AnalyticsTracker analyticsService;
    private final RequestClickListener listener;
    private final List<Request> requests;

    public RequestsAdapter(List<? extends Request> requestList, RequestClickListener ticketListFragmentInterface, AnalyticsTracker analyticsServiceInterface) {
        // The wildcard list is cast to List<Request> so it can be read as such; the caller's list
        // object itself is kept, so getItemCount and binding see its current contents.
        this.requests = (List<Request>) requestList;
        this.listener = ticketListFragmentInterface;
        this.analyticsService = analyticsServiceInterface;
    }
    
    @Override
    public int getItemCount() {
        return this.requests.size();
    }

    @Override
    public void onBindViewHolder(TicketRequestViewHolder ticketRequestViewHolder, int position) {
        // Display and the click handler both read requests.get(position), so a row shows and
        // reports the same element; for position 2 both use the third request.
        ticketRequestViewHolder.getPresenter().showRequest(this.requests.get(position));
        ticketRequestViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                listener.onRequestClick(requests.get(position));
            }
        });
    }

    @Override
    public TicketRequestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout's parameters are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_ticket_list_item_view, parent, false);
        return new TicketRequestViewHolder(view);
    }
}
