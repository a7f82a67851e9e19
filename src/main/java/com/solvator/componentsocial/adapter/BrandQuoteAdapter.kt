/*
 * Binds one title and content pair per quote item, showing "--" when content is null.
 */
package com.solvator.componentsocial.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.BrandQuoteItem
import com.solvator.quickadapter.AdapterWrap

class BrandQuoteAdapter(layoutResId: Int)
    : AdapterWrap<BrandQuoteItem, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: BrandQuoteItem) {
        helper.setText(R.id.title, item.title)
                .setText(R.id.content, item.content ?: "--")
    }
}
