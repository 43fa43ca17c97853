// Stands in for Anko's design text input views (org.jetbrains.anko.design _TextInputLayout, $$Anko$Factories$DesignView(Group)).
package org.jetbrains.anko.design

import android.content.Context
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Unlike Anko's _TextInputLayout, this one offers no lparams helper.
 */
open class _TextInputLayout(ctx: Context) : TextInputLayout(ctx)

object `$$Anko$Factories$DesignView` {
    val TEXT_INPUT_EDIT_TEXT: (Context) -> TextInputEditText = { ctx -> TextInputEditText(ctx) }
}

object `$$Anko$Factories$DesignViewGroup` {
    val TEXT_INPUT_LAYOUT: (Context) -> _TextInputLayout = { ctx -> _TextInputLayout(ctx) }
}
