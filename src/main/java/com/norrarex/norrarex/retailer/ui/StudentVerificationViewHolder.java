/*
 * Shows the student-verification banner in one of three states, each set by a LoadCallbacks method
 * on a holder that is the callbacks target of a StudentVerificationPresenter; onStart hides the
 * banner. Each state method shows the container, sets the description and primary-button texts,
 * and binds both buttons again. The primary button emits an ActionEvent holding a state-specific
 * action singleton and then Loading. The dismiss button emits an ActionEvent and then an
 * AnalyticsEvent naming the state. All events go, in that order, to the view-event subject of
 * EventsInterface.
 */
package com.norrarex.norrarex.retailer.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.retailer.DashboardCellListener;
import com.norrarex.norrarex.retailer.EventsInterface;
import com.norrarex.norrarex.retailer.events.ActionEvent;
import com.norrarex.norrarex.retailer.events.AnalyticsEvent;
import com.norrarex.norrarex.retailer.events.Loading;
import com.norrarex.norrarex.retailerspace.StudentVerificationPresenter;
import com.norrarex.norrarex.retailer.callbacks.LoadCallbacks;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.viewholders.ListenerViewHolder;

public final class StudentVerificationViewHolder extends ListenerViewHolder<DashboardCellListener, EventsInterface> implements LoadCallbacks {
   private final EventsInterface eventsInterface;
   private final DashboardCellListener presenter;

   public StudentVerificationViewHolder(ViewGroup parent, EventsInterface eventsInterface) {
      super(R.layout.view_student_verification_alligator, parent, eventsInterface);
      this.eventsInterface = eventsInterface;
      // The presenter gets this holder as its LoadCallbacks target and the same events interface
      // the holder keeps.
      this.presenter = new StudentVerificationPresenter(this, eventsInterface);
   }

   @Override
   public DashboardCellListener getBinder() {
      return this.presenter;
   }

   public final EventsInterface getEventsInterface() {
      return this.eventsInterface;
   }

   @Override
   public void onLoaded() {
      View rootView = this.itemView;
      ConstraintLayout container = rootView.findViewById(R.id.retailer_student_verification_view_container);
      // Resend state. Setting new click listeners replaces those from any earlier state, since an
      // Android View keeps one click listener.
      ViewExtensionsKt.show(container);
      TextView label = rootView.findViewById(R.id.view_student_verification_description);
      label.setText(rootView.getResources().getString(R.string.student_verification_banner_resend_title));
      label = rootView.findViewById(R.id.view_student_verification_verify_button);
      label.setText(rootView.getResources().getString(R.string.student_verification_banner_resend_button));
      ((TextView)rootView.findViewById(R.id.view_student_verification_verify_button)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View clicked) {
            // Two events go out one after another on the same subject: the resend action, then
            // Loading.
            StudentVerificationViewHolder.this.getEventsInterface().getViewEventSubject().onNext(new ActionEvent(ResendClickAction.INSTANCE));
            StudentVerificationViewHolder.this.getEventsInterface().getViewEventSubject().onNext(Loading.INSTANCE);
         }
      });
      ((TextView)rootView.findViewById(R.id.view_student_verification_dismiss_button)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View clicked) {
            StudentVerificationViewHolder.this.getEventsInterface().getViewEventSubject().onNext(new ActionEvent(ResendDismissAction.INSTANCE));
            // Dismissing emits the email-sent analytics label after the dismiss action.
            StudentVerificationViewHolder.this.getEventsInterface().getViewEventSubject().onNext(new AnalyticsEvent("student-verification-email-sent"));
         }
      });
   }

   @Override
   public void onReset() {
      View rootView = this.itemView;
      ConstraintLayout container = rootView.findViewById(R.id.retailer_student_verification_view_container);
      // Verify state, labelled user-unverified in analytics, using the verify strings.
      ViewExtensionsKt.show(container);
      TextView label = rootView.findViewById(R.id.view_student_verification_description);
      label.setText(rootView.getResources().getString(R.string.student_verification_banner_verify_title));
      label = rootView.findViewById(R.id.view_student_verification_verify_button);
      label.setText(rootView.getResources().getString(R.string.student_verification_banner_verify_button));
      ((TextView)rootView.findViewById(R.id.view_student_verification_verify_button)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View clicked) {
            // VerifyClickAction calls onVerifyClicked once a subscriber invokes it with
            // RetailerEvents.
            StudentVerificationViewHolder.this.getEventsInterface().getViewEventSubject().onNext(new ActionEvent(VerifyClickAction.INSTANCE));
            StudentVerificationViewHolder.this.getEventsInterface().getViewEventSubject().onNext(Loading.INSTANCE);
         }
      });
      ((TextView)rootView.findViewById(R.id.view_student_verification_dismiss_button)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View clicked) {
            // VerifyDismissAction calls onVerificationBannerDismissed, as ResendDismissAction
            // does.
            StudentVerificationViewHolder.this.getEventsInterface().getViewEventSubject().onNext(new ActionEvent(VerifyDismissAction.INSTANCE));
            StudentVerificationViewHolder.this.getEventsInterface().getViewEventSubject().onNext(new AnalyticsEvent("student-verification-user-unverified"));
         }
      });
   }

   @Override
   public void onStart() {
      View rootView = this.itemView;
      ConstraintLayout container = rootView.findViewById(R.id.retailer_student_verification_view_container);
      // Only hides the container; texts and listeners from the last state stay bound for the next
      // show.
      ViewExtensionsKt.gone(container);
   }

   @Override
   public void onStop() {
      View rootView = this.itemView;
      ConstraintLayout container = rootView.findViewById(R.id.retailer_student_verification_view_container);
      // Reverify state, labelled user-verified in analytics, using the reverify strings.
      ViewExtensionsKt.show(container);
      TextView label = rootView.findViewById(R.id.view_student_verification_description);
      label.setText(rootView.getResources().getString(R.string.student_verification_banner_reverify_title));
      label = rootView.findViewById(R.id.view_student_verification_verify_button);
      label.setText(rootView.getResources().getString(R.string.student_verification_banner_reverify_button));
      ((TextView)rootView.findViewById(R.id.view_student_verification_verify_button)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View clicked) {
            // ReverifyClickAction calls onReverifyClicked.
            StudentVerificationViewHolder.this.getEventsInterface().getViewEventSubject().onNext(new ActionEvent(ReverifyClickAction.INSTANCE));
            StudentVerificationViewHolder.this.getEventsInterface().getViewEventSubject().onNext(Loading.INSTANCE);
         }
      });
      ((TextView)rootView.findViewById(R.id.view_student_verification_dismiss_button)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View clicked) {
            // ReverifyDismissAction calls onReverifyDismissed, not onVerificationBannerDismissed
            // as the other two dismiss actions do.
            StudentVerificationViewHolder.this.getEventsInterface().getViewEventSubject().onNext(new ActionEvent(ReverifyDismissAction.INSTANCE));
            StudentVerificationViewHolder.this.getEventsInterface().getViewEventSubject().onNext(new AnalyticsEvent("student-verification-user-verified"));
         }
      });
   }
}
