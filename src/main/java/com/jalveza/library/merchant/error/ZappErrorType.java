/*
 * Two error kinds; a ZappError starts with GENERIC_INTERNAL_ERROR.
 */
package com.jalveza.library.merchant.error;

public enum ZappErrorType {
    NETWORK_ERROR,

    GENERIC_INTERNAL_ERROR
}
