package com.norrarex.norrarex.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** One page of the sign-in walkthrough: its image, title and text resources and background. */
@Parcelize
data class WalkThrough(
    val image: Int,
    val title: Int,
    val description: Int = 0,
    val background: Int = 0,
    val isLast: Boolean = false
) : Parcelable
