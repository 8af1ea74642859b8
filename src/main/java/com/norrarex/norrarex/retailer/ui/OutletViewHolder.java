/*
 * Renders one outlet card in a list and turns taps on it into events. An OutletDataPresenter is
 * built in the constructor with this holder as its OutletCallbacks target, and it pushes data back
 * through the callback methods, each of which writes one view in itemView. Six of those callbacks
 * write the same status text view, so whichever runs last decides what it shows. Taps on the
 * favourite button and the outlet link go out as events on the EventsInterface view event subject.
 * The directions button opens a map URI itself, and removing a favourite first asks for
 * confirmation in a dialog.
 */
package com.norrarex.norrarex.retailer.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.norrarex.lib.io.model.yoyo.Location;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.retailer.DashboardCellListener;
import com.norrarex.norrarex.retailer.EventsInterface;
import com.norrarex.norrarex.retailer.events.AddFavouriteEvent;
import com.norrarex.norrarex.retailer.events.OutletLinkEvent;
import com.norrarex.norrarex.retailer.events.RemoveFavouriteEvent;
import com.norrarex.norrarex.retailerspace.OutletDataPresenter;
import com.norrarex.norrarex.retailer.callbacks.OutletCallbacks;
import com.norrarex.norrarex.utils.DistanceFormatter;
import com.norrarex.norrarex.utils.TextViewUtilsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;
import com.norrarex.norrarex.utils.context.DateUtilsKt;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

public final class OutletViewHolder extends ListenerViewHolder<DashboardCellListener, EventsInterface> implements OutletCallbacks {
   /**
    * Same object that is handed to the superclass; click handlers reach it through
    * getEventsInterface to push events onto its view event subject.
    */
   private final EventsInterface eventsInterface;
   /**
    * Created once per holder and returned from getBinder; it drives this holder through the
    * OutletCallbacks methods below.
    */
   private final DashboardCellListener presenter;

   public OutletViewHolder(ViewGroup parent, EventsInterface eventsInterface) {
      super(R.layout.view_outlet_alligator, parent, eventsInterface);
      this.eventsInterface = eventsInterface;
      // eventsInterface is assigned before this line, so a callback made from inside the
      // presenter's constructor would already find it set.
      this.presenter = new OutletDataPresenter(this, getListener());
   }

   /**
    * Uses CenteredImageSpan instead of a plain ImageSpan so the icon is shifted up to sit with the
    * label text rather than on the line bottom.
    */
   private final ImageSpan createFavouriteIcon(Context context, int drawableRes) {
      return new CenteredImageSpan(context, drawableRes);
   }

   /**
    * The dialog title fills outletName into a format string; only outletId travels on in the event
    * if the user confirms.
    */
   private final void showRemoveFavouriteDialog(final int outletId, final String outletName) {
      final View itemView = this.itemView;
      Context context = itemView.getContext();
      AlertDialog.Builder builder = new AlertDialog.Builder(context);
      View titleView = this.itemView;
      String title = titleView.getContext().getString(R.string.discover_favorite_remove_title, outletName);
      builder.setTitle(title);
      builder.setMessage(R.string.discover_favorite_remove_description);
      builder.setPositiveButton(R.string.discover_favorite_remove_positive_button, new DialogInterface.OnClickListener() {
         @Override
         public final void onClick(DialogInterface dialog, int which) {
            // The dialog is closed before the event is sent, so it does not stay open while the
            // removal is handled.
            dialog.dismiss();
            // The id is the one captured when onItemSelected bound the button, not read again at
            // click time.
            OutletViewHolder.this.getEventsInterface().getViewEventSubject().onNext(new RemoveFavouriteEvent(outletId));
         }
      });
      // The negative button shares one stateless listener that only closes the dialog and sends no
      // event.
      builder.setNegativeButton(R.string.discover_favorite_remove_negative_button, OutletViewHolder.DismissClickListener.INSTANCE);
      builder.create().show();
   }

   @Override
   public DashboardCellListener getBinder() {
      return this.presenter;
   }

   public final EventsInterface getEventsInterface() {
      return this.eventsInterface;
   }

   /**
    * Status becomes the opening-hours-unavailable text plus the formatted distance, joined by the
    * two-argument outlet_distance_formatter string.
    */
   @Override
   public void onAmountChanged(double distance) {
      View itemView = this.itemView;
      AppCompatTextView statusView = itemView.findViewById(R.id.outlet_view_status);
      Resources resources = statusView.getResources();
      int formatRes = R.string.outlet_distance_formatter;
      Object status = statusView.getResources().getString(R.string.store_opening_hours_unavailable);
      Object[] formatArgs = new Object[2];
      formatArgs[0] = status;
      Context context = statusView.getContext();
      // The raw distance is boxed and formatted by DistanceFormatter with this view's context, so
      // the unit text follows that context's resources.
      formatArgs[1] = (new DistanceFormatter(context, Double.valueOf(distance), null, 4, null)).formatDistance();
      statusView.setText(resources.getString(formatRes, formatArgs));
   }

   @Override
   public void onCodeEntered(String retailerType) {
      View itemView = this.itemView;
      AppCompatTextView typeView = itemView.findViewById(R.id.outlet_view_retailer_type);
      typeView.setText(retailerType);
   }

   @Override
   public void onDismiss() {
      View itemView = this.itemView;
      AppCompatTextView statusView = itemView.findViewById(R.id.outlet_view_status);
      String status = statusView.getResources().getString(R.string.store_closed);
      statusView.setText(status);
   }

   @Override
   public void onDistanceChanged(double distance) {
      View itemView = this.itemView;
      AppCompatTextView statusView = itemView.findViewById(R.id.outlet_view_status);
      Resources resources = statusView.getResources();
      int formatRes = R.string.outlet_distance_formatter;
      Object status = statusView.getResources().getString(R.string.store_closed);
      Object[] formatArgs = new Object[2];
      formatArgs[0] = status;
      Context context = statusView.getContext();
      formatArgs[1] = (new DistanceFormatter(context, Double.valueOf(distance), null, 4, null)).formatDistance();
      statusView.setText(resources.getString(formatRes, formatArgs));
   }

   @Override
   public void onError(String closingHour) {
      View itemView = this.itemView;
      AppCompatTextView statusView = itemView.findViewById(R.id.outlet_view_status);
      Resources resources = statusView.getResources();
      int formatRes = R.string.store_list_open_until;
      Object[] formatArgs = new Object[1];
      View contextView = this.itemView;
      Context context = contextView.getContext();
      formatArgs[0] = DateUtilsKt.formatTimeForUserSetting$default(closingHour, context, null, null, 6, null);
      statusView.setText(resources.getString(formatRes, formatArgs));
   }

   @Override
   public void onIndexSelected(final int index) {
      View itemView = this.itemView;
      AppCompatButton button = itemView.findViewById(R.id.outlet_view_favourite);
      // The label is "0 " plus the text; the span covers index 0 to 1, so only that first
      // character becomes the icon and the space remains.
      Spannable label = new SpannableString("0 " + button.getResources().getString(R.string.outlet_view_favourite));
      Context context = button.getContext();
      // the leading "0" is replaced by the favourite icon
      label.setSpan(this.createFavouriteIcon(context, R.drawable.ic_favourite_empty), 0, 1, 33);
      button.setText(label);
      // setOnClickListener replaces any listener from an earlier bind, so a reused holder never
      // sends events for an old index.
      button.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            OutletViewHolder.this.getEventsInterface().getViewEventSubject().onNext(new AddFavouriteEvent(index));
         }
      });
   }

   @Override
   public void onItemSelected(final int outletId, final String outletName) {
      View itemView = this.itemView;
      AppCompatButton button = itemView.findViewById(R.id.outlet_view_favourite);
      Spannable label = new SpannableString("0 " + button.getResources().getString(R.string.outlet_view_favourited));
      Context context = button.getContext();
      label.setSpan(this.createFavouriteIcon(context, R.drawable.ic_favourite_full), 0, 1, 33);
      button.setText(label);
      button.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            showRemoveFavouriteDialog(outletId, outletName);
         }
      });
   }

   @Override
   public void onLocationChosen(final Location location, final String address) {
      View itemView = this.itemView;
      AppCompatButton button = itemView.findViewById(R.id.outlet_view_directions);
      // A new listener per bind captures this location and address, replacing the one from any
      // earlier bind.
      button.setOnClickListener(new OutletViewHolder.DirectionsClickListener(button, location, address));
   }

   @Override
   public void onLocationSet(String closingHour, double distance) {
      View itemView = this.itemView;
      AppCompatTextView statusView = itemView.findViewById(R.id.outlet_view_status);
      Resources resources = statusView.getResources();
      int formatRes = R.string.outlet_distance_formatter;
      Object[] formatArgs = new Object[2];
      Resources statusResources = statusView.getResources();
      int openUntilRes = R.string.store_list_open_until;
      Object[] openUntilArgs = new Object[1];
      View contextView = this.itemView;
      Context itemContext = contextView.getContext();
      openUntilArgs[0] = DateUtilsKt.formatTimeForUserSetting$default(closingHour, itemContext, null, null, 6, null);
      formatArgs[0] = statusResources.getString(openUntilRes, openUntilArgs);
      Context context = statusView.getContext();
      formatArgs[1] = (new DistanceFormatter(context, Double.valueOf(distance), null, 4, null)).formatDistance();
      statusView.setText(resources.getString(formatRes, formatArgs));
   }

   @Override
   public void onMessage(String outletName) {
      View itemView = this.itemView;
      AppCompatTextView titleView = itemView.findViewById(R.id.outlet_view_title);
      titleView.setText(outletName);
   }

   @Override
   public void onOutletSelected(final Outlet outlet, final RetailerSpace retailer) {
      View itemView = this.itemView;
      AppCompatTextView linkView = itemView.findViewById(R.id.outlet_view_link);
      TextViewUtilsKt.underlineFullText(linkView);
      linkView.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            OutletViewHolder.this.getEventsInterface().getViewEventSubject().onNext(new OutletLinkEvent(outlet, retailer));
         }
      });
   }

   @Override
   public void onRefresh() {
      View itemView = this.itemView;
      AppCompatTextView statusView = itemView.findViewById(R.id.outlet_view_status);
      String status = statusView.getResources().getString(R.string.store_opening_hours_unavailable);
      statusView.setText(status);
   }

   @Override
   public void onTitleChanged(String outletAddress) {
      View itemView = this.itemView;
      AppCompatTextView addressView = itemView.findViewById(R.id.outlet_view_address);
      addressView.setText(outletAddress);
   }

   /**
    * An ImageSpan that draws its drawable positioned from the line bottom and the font descent,
    * instead of using the base alignment alone.
    */
   public static final class CenteredImageSpan extends ImageSpan {
      CenteredImageSpan(Context context, int drawableRes) {
         super(context, drawableRes, ALIGN_BOTTOM);
      }

      // Draws the icon raised by half the font descent so it lines up with the text.
      @Override
      public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
         Drawable currentDrawable = this.getDrawable();
         canvas.save();
         Rect bounds = currentDrawable.getBounds();
         int drawableBottom = bounds.bottom;
         Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
         // Example: bottom 60, drawable bounds bottom 40 and descent 8 give a translation to y =
         // 60 - 40 - 4 = 16, so the icon ends 4 pixels above the line bottom.
         canvas.translate(x, (float)(bottom - drawableBottom - fontMetrics.descent / 2));
         currentDrawable.draw(canvas);
         // Restoring undoes the translate, so text drawn after the span is not shifted.
         canvas.restore();
      }
   }

   /**
    * Holds the button only to get a Context when clicked; location and address are fixed when it
    * is created.
    */
   static final class DirectionsClickListener implements View.OnClickListener {
      final AppCompatButton button;
      final String address;
      final Location location;

      DirectionsClickListener(AppCompatButton button, Location location, String address) {
         this.button = button;
         this.location = location;
         this.address = address;
      }

      @Override
      public final void onClick(View view) {
         // Example: latitude 59.3, longitude 18.0 and address "Main St" build
         // "geo:59.3,18.0?q=Main St", which is parsed and passed to launchMap.
         StringBuilder uriBuilder = new StringBuilder("geo:");
         uriBuilder = uriBuilder.append(this.location.getLat());
         uriBuilder.append(',');
         uriBuilder = uriBuilder.append(this.location.getLong());
         uriBuilder.append("?q=");
         uriBuilder = uriBuilder.append(this.address);
         Uri geoUri = Uri.parse(uriBuilder.toString());
         Context context = this.button.getContext();
         ContextExtensionsKt.launchMap(context, geoUri);
      }
   }

   static final class DismissClickListener implements DialogInterface.OnClickListener {
      /**
       * A single shared instance is enough because the listener has no state.
       */
      public static final OutletViewHolder.DismissClickListener INSTANCE = new OutletViewHolder.DismissClickListener();

      @Override
      public final void onClick(DialogInterface dialog, int which) {
         dialog.dismiss();
      }
   }
}
