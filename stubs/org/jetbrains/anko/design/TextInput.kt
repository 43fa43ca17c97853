// Stands in for Anko's design text input views (org.jetbrains.anko.design _TextInputLayout, $$Anko$Factories$DesignView(Group)).
package org.jetbrains.anko.design

import android.content.Context
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

open class _TextInputLayout(ctx: Context) : TextInputLayout(ctx)

object `$$Anko$Factories$DesignView` {
    val TEXT_INPUT_EDIT_TEXT: o.v.b.Function1<Context, TextInputEditText> = object : o.v.b.Function1<Context, TextInputEditText> {
        override fun invoke(p1: Context): TextInputEditText = TextInputEditText(p1)
    }
}

object `$$Anko$Factories$DesignViewGroup` {
    val TEXT_INPUT_LAYOUT: o.v.b.Function1<Context, _TextInputLayout> = object : o.v.b.Function1<Context, _TextInputLayout> {
        override fun invoke(p1: Context): _TextInputLayout = _TextInputLayout(p1)
    }
}
