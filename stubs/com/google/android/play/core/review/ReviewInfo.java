// Stand-in for Play In-App Review's ReviewInfo: the token one launch of the review flow needs.
package com.google.android.play.core.review;

public final class ReviewInfo {
    ReviewInfo() {
    }
}
