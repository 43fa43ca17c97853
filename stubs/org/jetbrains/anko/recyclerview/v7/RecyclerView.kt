// Stands in for Anko's recyclerview-v7 recycler view (org.jetbrains.anko.recyclerview.v7 _RecyclerView, $$Anko$Factories$RecyclerviewV7ViewGroup).
package org.jetbrains.anko.recyclerview.v7

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/**
 * Unlike Anko's _RecyclerView, no lparams helper here.
 */
open class _RecyclerView(ctx: Context) : RecyclerView(ctx)

object `$$Anko$Factories$RecyclerviewV7ViewGroup` {
    val RECYCLER_VIEW: (Context) -> _RecyclerView = { ctx -> _RecyclerView(ctx) }
}
