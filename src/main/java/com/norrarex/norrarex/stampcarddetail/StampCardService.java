/*
 * Service contract for the stamp card detail screen; it declares no methods.
 */
package com.norrarex.norrarex.stampcarddetail;

public interface StampCardService {
}
