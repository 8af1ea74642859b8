package com.norrarex.norrarex.ui.activities

import android.view.View

/**
 * A click listener that does nothing, used to intercept a click.
 */
internal object NoOpClickListener : View.OnClickListener {
    /**
     * Empty on purpose, so it replaces an earlier listener and a tap has no effect.
     */
    override fun onClick(v: View) {
        // Deliberately do nothing
    }
}
