/*
 * Push services the SDK can register with; FCM is the only constant.
 */
package com.norrarex.lib;

public enum PushProvider {
   FCM
}
