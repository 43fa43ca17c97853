// Stands in for Anko's support-v4 space() (org.jetbrains.anko.support.v4).
package org.jetbrains.anko.support.v4

import android.view.ViewManager
import android.widget.Space
import org.jetbrains.anko.custom.ankoView

/**
 * Anko's support-v4 space() builds the support library's Space, not android.widget.Space as here.
 */
fun ViewManager.space(): Space = ankoView({ ctx -> Space(ctx) }, 0) {}
