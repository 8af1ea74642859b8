/*
 * Shows a connection error inside a retailer menu list row that is built from the empty-view
 * layout. The constructor wraps an inner callback in a MenuErrorListener and keeps that listener
 * as the row's binder. When the listener's showError is called, the callback receives the
 * ErrorMenuItem and rewrites the image and both texts of itemView. The item's contents are never
 * read, so every menu error looks the same.
 */
package com.norrarex.norrarex.retailer.ordering;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.retailer.ErrorMenuItem;
import com.norrarex.norrarex.retailer.EventsInterface;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConnectionErrorViewHolder extends ListenerViewHolder<MenuRetailerView, EventsInterface> {
   private final MenuRetailerView menuListener;

   public ConnectionErrorViewHolder(ViewGroup parent, EventsInterface eventsInterface) {
      super(R.layout.view_empty_alligator, parent, eventsInterface);
      // The callback must exist before the listener that forwards to it. Because it is an inner
      // class, it can reach this holder's itemView.
      ConnectionErrorViewHolder.ErrorCallback errorCallback = new ConnectionErrorViewHolder.ErrorCallback();
      this.menuListener = new MenuErrorListener(errorCallback);
   }

   @Override
   public MenuRetailerView getBinder() {
      // Returns the same listener on every call, so every error routed through it updates this one
      // row.
      return this.menuListener;
   }

   // Switches the empty view to the connection error image and texts.
   final class ErrorCallback extends Lambda implements Function1 {
      ErrorCallback() {
         super(1);
      }

      public final void showConnectionError(ErrorMenuItem it) {
         ImageView imageView = ConnectionErrorViewHolder.this.itemView.findViewById(R.id.retailer_widget_empty_image);
         imageView.setImageResource(R.drawable.alligator_connection_error);
         TextView textView = ConnectionErrorViewHolder.this.itemView.findViewById(R.id.voucher_empty_title);
         textView.setText(ConnectionErrorViewHolder.this.itemView.getContext().getString(R.string.retailer_error_connection_title));
         textView = ConnectionErrorViewHolder.this.itemView.findViewById(R.id.voucher_empty_description);
         // Uses the menu-specific description text. The title and the image match those of the
         // ordering error row.
         textView.setText(ConnectionErrorViewHolder.this.itemView.getContext().getString(R.string.retailer_menu_error_connection_description));
      }

      @Override
      public Object invoke(Object it) {
         this.showConnectionError((ErrorMenuItem)it);
         return Unit.INSTANCE;
      }
   }
}
