package com.norrarex.lib.io.model.yoyo

import com.google.gson.annotations.Expose
import com.norrarex.lib.io.model.yoyo.data.Data

/**
 * A phone number under SMS verification: its state and how many SMS sends and code entries are
 * left.
 */
data class PhoneAuth(
    @Expose val phoneNumber: String?,
    @Expose val state: PhoneAuthState?,
    @Expose val leftSmsCount: Int,
    @Expose val codeEnterAttemptsLeft: Int
) : Data
