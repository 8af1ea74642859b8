/*
 * Marker type the detail fragment implements so it can act as the presenter's view.
 */
package com.norrarex.norrarex.stampcarddetail;

public interface StampCardView2 {
}
