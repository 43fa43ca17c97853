// Stands in for Anko's support-v4 view pager (org.jetbrains.anko.support.v4 _ViewPager, $$Anko$Factories$SupportV4ViewGroup).
package org.jetbrains.anko.support.v4

import android.content.Context
import androidx.viewpager.widget.ViewPager

/**
 * Unlike Anko's _ViewPager, no lparams helper here.
 */
open class _ViewPager(ctx: Context) : ViewPager(ctx)

object `$$Anko$Factories$SupportV4ViewGroup` {
    val VIEW_PAGER: (Context) -> _ViewPager = { ctx -> _ViewPager(ctx) }
}
