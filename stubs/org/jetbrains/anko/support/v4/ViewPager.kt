// Stands in for Anko's support-v4 view pager (org.jetbrains.anko.support.v4 _ViewPager, $$Anko$Factories$SupportV4ViewGroup).
package org.jetbrains.anko.support.v4

import android.content.Context
import androidx.viewpager.widget.ViewPager

open class _ViewPager(ctx: Context) : ViewPager(ctx)

object `$$Anko$Factories$SupportV4ViewGroup` {
    val VIEW_PAGER: o.v.b.Function1<Context, _ViewPager> = object : o.v.b.Function1<Context, _ViewPager> {
        override fun invoke(p1: Context): _ViewPager = _ViewPager(p1)
    }
}
