/*
 * Callback that receives the new index whenever an index changes.
 */
package com.norrarex.norrarex.retailer;

public interface IndexListener{
    void onIndexChanged(int index);
}
