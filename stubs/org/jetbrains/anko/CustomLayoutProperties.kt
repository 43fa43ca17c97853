// Stands in for Anko's CustomLayoutPropertiesKt (org.jetbrains.anko: matchParent, wrapContent, the margin properties).
package org.jetbrains.anko

import android.view.ViewGroup
import org.jetbrains.anko.internals.AnkoInternals.noGetter

const val matchParent: Int = ViewGroup.LayoutParams.MATCH_PARENT
const val wrapContent: Int = ViewGroup.LayoutParams.WRAP_CONTENT

/** left and right. */
var ViewGroup.MarginLayoutParams.horizontalMargin: Int
    get() = noGetter()
    set(value) {
        leftMargin = value
        rightMargin = value
    }

/** every side. */
var ViewGroup.MarginLayoutParams.margin: Int
    get() = noGetter()
    set(value) {
        leftMargin = value
        topMargin = value
        rightMargin = value
        bottomMargin = value
    }

/** top and bottom. */
var ViewGroup.MarginLayoutParams.verticalMargin: Int
    get() = noGetter()
    set(value) {
        topMargin = value
        bottomMargin = value
    }
