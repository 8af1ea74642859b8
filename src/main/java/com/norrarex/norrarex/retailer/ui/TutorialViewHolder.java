/*
 * Renders the tutorial dashboard cell and turns its two button clicks into view events. The
 * constructor inflates the layout and creates a TutorialPresenter with this holder as its
 * TutorialView. The dashboard gets that presenter through getBinder, and showTutorial calls back
 * into flattenCard and then bindButtons. Each click pushes two events onto the listener's view
 * event subject: an ActionEvent, then a marker object.
 */
package com.norrarex.norrarex.retailer.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;
import com.norrarex.norrarex.retailer.DashboardCellListener;
import com.norrarex.norrarex.retailer.EventsInterface;
import com.norrarex.norrarex.retailer.events.ActionEvent;
import com.norrarex.norrarex.retailer.events.Footer;
import com.norrarex.norrarex.retailer.events.Header2;

import kotlin.Unit;

public final class TutorialViewHolder extends ListenerViewHolder<DashboardCellListener, EventsInterface> implements TutorialView {
    private final DashboardCellListener presenter;

    public TutorialViewHolder(ViewGroup parent, EventsInterface mvpView) {
        super(R.layout.view_tutorial_alligator, parent, mvpView);
        presenter = new TutorialPresenter(this, mvpView);
    }

    @Override
    public DashboardCellListener getBinder() {
        return presenter;
    }

    /**
     * Cancel and OK mirror each other: cancel emits a callback that calls onTutorialCancelled and
     * then Header2, while OK emits one that calls onTutorialAccepted and then Footer.
     */
    @Override
    public void bindButtons() {
        View itemView = this.itemView;
        ((AppCompatButton) itemView.findViewById(R.id.retailer_tutorial_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The ActionEvent wraps a lambda rather than calling onTutorialCancelled here; the
                // lambda returns Unit.INSTANCE to fit the Kotlin function type it implements.
                TutorialViewHolder.this.getListener().getViewEventSubject().onNext(new ActionEvent(events -> {
                    events.onTutorialCancelled();
                    return Unit.INSTANCE;
                }));
                // Pushed second, so subscribers receive the action before the Header2 marker.
                TutorialViewHolder.this.getListener().getViewEventSubject().onNext(Header2.INSTANCE);
            }
        });
        ((AppCompatButton) itemView.findViewById(R.id.retailer_tutorial_ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TutorialViewHolder.this.getListener().getViewEventSubject().onNext(new ActionEvent(events -> {
                    events.onTutorialAccepted();
                    return Unit.INSTANCE;
                }));
                // Pushed second, as on cancel, so the accept action reaches subscribers before the
                // Footer marker.
                TutorialViewHolder.this.getListener().getViewEventSubject().onNext(Footer.INSTANCE);
            }
        });
    }

    @Override
    public void flattenCard() {
        View itemView = this.itemView;
        CardView cardView = itemView.findViewById(R.id.retailer_tutorial_view_item);
        // An elevation of zero removes the card's shadow, so the tutorial cell sits flat.
        cardView.setCardElevation(0.0f);
    }
}
