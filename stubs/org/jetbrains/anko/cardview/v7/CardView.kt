// Stands in for Anko's cardview-v7 card view (org.jetbrains.anko.cardview.v7 _CardView, $$Anko$Factories$CardviewV7ViewGroup).
package org.jetbrains.anko.cardview.v7

import android.content.Context
import androidx.cardview.widget.CardView

/**
 * Unlike Anko's _CardView, no lparams helper.
 */
open class _CardView(ctx: Context) : CardView(ctx)

object `$$Anko$Factories$CardviewV7ViewGroup` {
    val CARD_VIEW: (Context) -> _CardView = { ctx -> _CardView(ctx) }
}
