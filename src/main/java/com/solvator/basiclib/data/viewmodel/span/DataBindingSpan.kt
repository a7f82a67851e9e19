package com.solvator.basiclib.data.viewmodel.span

import android.text.Spannable

/**
 * A span that carries its data: the styled text to show and the model it was made from.
 */
interface DataBindingSpan<T> {
    fun spannedText(): Spannable

    fun bindingData(): T
}
