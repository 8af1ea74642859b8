/*
 * Expiry-date helpers for payment cards that work from separate month and year strings.
 * areExpiryPartsPresent accepts parts only if both parse as integers and pass a strict parse in
 * parseExpiry. isExpired and isExpiringSoon then compare that month against a reference Date, and
 * both return true for missing or unparseable parts.
 */
package com.norrarex.norrarex.addcard;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CardExpiryKt {
   public static final String appendCardMonth(String month) {
      Intrinsics.checkNotNullParameter(month, "$this$appendCardMonth");
      // Pads a single-digit month to two digits: "3" becomes "03", while "12" is returned
      // unchanged.
      return month.length() <= 1 ? "0" + month : month;
   }
   
   private static final Calendar parseExpiry(String month, String year) {
      try {
         // A null month turns into the text "null" here, which then fails to parse.
         String expiry = (month != null ? appendCardMonth(month) : null) + '/' + year;
         SimpleDateFormat format = new SimpleDateFormat("MM/yyyy", Locale.getDefault());
         format.setLenient(false);
         // Parsing "MM/yyyy" yields midnight on the first day of that month in the default time
         // zone.
         Date date = format.parse(expiry);
         Calendar calendarDate = Calendar.getInstance();
         Intrinsics.checkNotNullExpressionValue(calendarDate, "calendarDate");
         calendarDate.setTime(date);
         return calendarDate;
      } catch (ParseException e) {
         // A numeric but invalid month such as "13" fails here and yields null.
         return null;
      }
   }
   
   public static final boolean isExpired(String month, String year, Date referenceDate) {
      boolean expired;
      if (!areExpiryPartsPresent(month, year)) {
         expired = true;
      } else {
         Calendar expiryCal = parseExpiry(month, year);
         // Field 5 is Calendar.DAY_OF_MONTH, so the expiry moves to the last day of its month,
         // still at midnight; a reference time later that same day already counts as expired.
         expiryCal.set(5, expiryCal.getActualMaximum(5));
         Date date = expiryCal.getTime();
         expired = date.before(referenceDate);
      }
      return expired;
   }
   
   public static boolean isExpired$default(String month, String year, Date referenceDate, int mask, Object marker) {
      // Bit 4 marks the third argument as omitted, so the reference date defaults to now.
      if ((mask & 4) != 0) {
         referenceDate = new Date();
      }
      return isExpired(month, year, referenceDate);
   }
   
   public static final boolean isExpiringSoon(String month, String year, Date appOpenedDate) {
      Intrinsics.checkNotNullParameter(appOpenedDate, "appOpenedDate");
      boolean expiringSoon;
      if (areExpiryPartsPresent(month, year)) {
         Calendar expiringSoonDate = parseExpiry(month, year);
         // Field 2 is Calendar.MONTH: for month "06" the window opens at the start of month 05 and
         // closes once isExpired turns true.
         expiringSoonDate.add(2, -1);
         expiringSoon = isBeforeOrEqual(expiringSoonDate, appOpenedDate) && !isExpired(month, year, appOpenedDate);
      } else {
         expiringSoon = true;
      }
      return expiringSoon;
   }
   
   private static final boolean isBeforeOrEqual(Calendar calendar, Date date) {
      Date time = calendar.getTime();
      boolean result;
      if (Intrinsics.areEqual(time, date)) {
         result = true;
      } else {
         Date current = calendar.getTime();
         result = current.before(date);
      }
      return result;
   }
   
   private static final boolean areExpiryPartsPresent(String month, String year) {
      boolean present;
      if ((month != null ? StringsKt.toIntOrNull(month) : null) != null && (year != null ? StringsKt.toIntOrNull(year) : null) != null
            && parseExpiry(month, year) != null) {
         present = true;
      } else {
         present = false;
      }
      return present;
   }

   // Lets the checked exception propagate unchanged, without declaring or wrapping it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
