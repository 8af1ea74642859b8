/*
 * Shows an ordering connection error in a list row that is built from the empty-view layout. The
 * constructor wraps an inner callback in RetailerOrderingCallbacks and exposes that object as the
 * binder. Only an ErrorOrderingDataHolder dispatched to onError changes the row, and the callback
 * then replaces the image and both texts of itemView. The holder's contents are never read.
 */
package com.norrarex.norrarex.retailer.ordering;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.retailer.EventsInterface;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RetailerOrderingErrorViewHolder extends ListenerViewHolder<RetailerOrderingBinder, EventsInterface> {
   private final RetailerOrderingCallbacks binder;

   public RetailerOrderingErrorViewHolder(ViewGroup parent, EventsInterface mvpView) {
      super(R.layout.view_empty_alligator, parent, mvpView);
      // The callback must exist before the binder that forwards to it. As an inner class, it can
      // reach itemView.
      RetailerOrderingErrorViewHolder.ErrorCallback errorCallback = new RetailerOrderingErrorViewHolder.ErrorCallback();
      this.binder = new RetailerOrderingCallbacks(errorCallback);
   }

   @Override
   public RetailerOrderingCallbacks getBinder() {
      return this.binder;
   }

   // Switches the empty view to the connection error image and texts.
   final class ErrorCallback extends Lambda implements Function1 {
      ErrorCallback() {
         super(1);
      }

      public final void showConnectionError(ErrorOrderingDataHolder it) {
         ImageView imageView = RetailerOrderingErrorViewHolder.this.itemView.findViewById(R.id.retailer_widget_empty_image);
         imageView.setImageResource(R.drawable.alligator_connection_error);
         TextView textView = RetailerOrderingErrorViewHolder.this.itemView.findViewById(R.id.voucher_empty_title);
         textView.setText(RetailerOrderingErrorViewHolder.this.itemView.getContext().getString(R.string.retailer_error_connection_title));
         textView = RetailerOrderingErrorViewHolder.this.itemView.findViewById(R.id.voucher_empty_description);
         // Uses the ordering-specific description text. The title and the image match those of the
         // menu error row.
         textView.setText(RetailerOrderingErrorViewHolder.this.itemView.getContext().getString(R.string.retailer_ordering_error_connection_description));
      }

      @Override
      public Object invoke(Object it) {
         this.showConnectionError((ErrorOrderingDataHolder)it);
         return Unit.INSTANCE;
      }
   }
}
