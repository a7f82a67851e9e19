/*
 * Renders the model's span text in the model's color and returns that same model as its binding
 * data.
 */
package com.solvator.basiclib.data.viewmodel.span

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

class DataSpan(private val model: DataSpanViewModel) : DataBindingSpan<DataSpanViewModel> {
    override fun spannedText(): Spannable {
        var string = SpannableString(model.span)
        // The span covers the whole text, and the exclusive flags leave text inserted at either
        // edge uncolored.
        string.setSpan(ForegroundColorSpan(model.color), 0, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return string
    }

    override fun bindingData(): DataSpanViewModel = model

}
