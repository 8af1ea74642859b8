package com.norrarex.norrarex.di.component;

import android.content.Context;

import com.norrarex.lib.d.d.api.ContentService;
import com.norrarex.norrarex.helpcentre.ZendeskRequestService;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class PaymentGatewayFactory implements Factory<ZendeskRequestService> {
  /**
   * Builds ZendeskRequestService through AppModule.provideZendeskService. Both the Context and the
   * ContentService are forwarded unchanged and in this order.
   */
  public static ZendeskRequestService providePaymentGateway(AppModule component, Context context, ContentService service) {
    ZendeskRequestService helpCentreService = component.provideZendeskService(context, service);
    Preconditions.checkNotNull(helpCentreService);
    return helpCentreService;
  }
}
