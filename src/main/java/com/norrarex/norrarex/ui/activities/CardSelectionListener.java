/*
 * Callback that reports a picked card's description, image resource and day period.
 */
package com.norrarex.norrarex.ui.activities;

import com.norrarex.norrarex.ordering.DayPeriod;

public interface CardSelectionListener {
  void onCardSelected(String description, int imageRes, DayPeriod dayPeriod);
}
