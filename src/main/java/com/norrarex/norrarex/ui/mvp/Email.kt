package com.norrarex.norrarex.ui.mvp

import android.util.Patterns

/** Checks an email address's form. */
object Email {
    fun isValid(email: CharSequence?): Boolean = !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
