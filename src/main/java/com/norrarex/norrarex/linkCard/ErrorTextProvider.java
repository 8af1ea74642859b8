/*
 * The source of the three screen texts for an error. The activity's presenter passes null when the
 * launch Intent carried no error.
 */
package com.norrarex.norrarex.linkCard;

public interface ErrorTextProvider {
    String getActionLabel(ThreeDsError threeDsError);

    String getBody(ThreeDsError threeDsError);

    String getTitle(ThreeDsError threeDsError);
}
