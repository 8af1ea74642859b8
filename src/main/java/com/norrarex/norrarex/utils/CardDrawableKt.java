/*
 * Maps a card-validation CardType to the drawable resource id shown for that card brand, with a
 * generic card icon for UNKNOWN.
 */
package com.norrarex.norrarex.utils;

import com.norrarex.lib.cardvalidation.CardType;
import com.norrarex.norrarex.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class CardDrawableKt {
   /**
    * Throws when cardType is null. Each listed constant returns its own drawable id. The default
    * branch throws NoWhenBranchMatchedException, so a CardType constant with no case here fails at
    * runtime instead of getting a wrong icon.
    */
   public static final int getCardDrawable(CardType cardType) {
      Intrinsics.checkParameterIsNotNull(cardType, "$this$getCardDrawable");
      int drawableRes;
      switch(cardType) {
      case VISA:
         drawableRes = R.drawable.wallet_paymentcard_visa;
         break;
      case MASTERCARD:
         drawableRes = R.drawable.wallet_paymentcard_mastercard;
         break;
      case AMEX:
         drawableRes = R.drawable.wallet_paymentcard_amex;
         break;
      case DINERS:
         drawableRes = R.drawable.wallet_paymentcard_dinersclub;
         break;
      case DISCOVER:
         drawableRes = R.drawable.wallet_paymentcard_discover;
         break;
      case JCB:
         drawableRes = R.drawable.wallet_paymentcard_jcb;
         break;
      case LASER:
         drawableRes = R.drawable.wallet_paymentcard_laser;
         break;
      case UNKNOWN:
         drawableRes = R.drawable.wallet_credit_card_pink_25dp;
         break;
      default:
         throw new NoWhenBranchMatchedException();
      }

      return drawableRes;
   }
}
