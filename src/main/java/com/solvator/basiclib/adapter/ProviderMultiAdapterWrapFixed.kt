/*
 * Replaces the base adapter's click wiring so that provider-level click and long-click callbacks
 * reach the right item. bindClick sets listeners on each item view only when no adapter-wide
 * listener is registered. On each event, the holder's adapter position is turned into a data index
 * by subtracting the header rows. The event is then sent to the provider registered for the
 * holder's view type, along with that data item.
 */
package com.solvator.basiclib.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.quickadapter.ProviderMultiAdapterWrap

/**
 * 修复ProviderMultiAdapterWrap的onItemClick、onItemLongClick事件
 *
 * [ProviderMultiAdapterWrap.bindClick]
 *
 * [ProviderMultiAdapterWrap.onProviderClick]
 *
 * [ProviderMultiAdapterWrap.onProviderLongClick]
 */
abstract class ProviderMultiAdapterWrapFixed<T> : ProviderMultiAdapterWrap<T>() {

    private fun onProviderClick(
        viewHolder: BaseViewHolder,
        fixed: ProviderMultiAdapterWrapFixed<T>,
        view: View
    ) {
        val viewHolderAdapterPosition = viewHolder.adapterPosition
        // A holder that is being removed or is waiting for layout reports NO_POSITION, and the
        // click is dropped.
        if (viewHolderAdapterPosition == RecyclerView.NO_POSITION) {
            return
        }
        // Headers come before the data, so with one header, adapter position 3 maps to data index
        // 2.
        val position = viewHolderAdapterPosition - fixed.headerLayoutCount
        val provider: BaseItemProvider<T>? =
            fixed.getItemProvider(viewHolder.itemViewType)
        // If no provider is registered for this view type, the click is silently ignored.
        provider?.onClick(viewHolder, view, fixed.data[position], position)
    }

    private fun onProviderLongClick(
        viewHolder: BaseViewHolder,
        fixed: ProviderMultiAdapterWrapFixed<T>,
        v: View
    ): Boolean {
        val viewHolderAdapterPosition = viewHolder.adapterPosition
        if (viewHolderAdapterPosition == RecyclerView.NO_POSITION) {
            return false
        }
        val position = viewHolderAdapterPosition - fixed.headerLayoutCount
        val provider: BaseItemProvider<T>? =
            fixed.getItemProvider(viewHolder.itemViewType)
        // A missing provider yields false, so the long press is not consumed.
        return provider?.onLongClick(viewHolder, v, fixed.data[position], position)
            ?: false
    }

    /**
     * This override does not call super, so it is the only click wiring that item views get from
     * this adapter.
     */
    override fun bindClick(viewHolder: BaseViewHolder) {
        // When an adapter-wide listener is set, the item view listener is left alone and providers
        // get no click callback from here.
        if (getOnItemClickListener() == null) {
            viewHolder.itemView.setOnClickListener { v ->
                onProviderClick(viewHolder, this, v)
            }
        }
        if (getOnItemLongClickListener() == null) {
            viewHolder.itemView.setOnLongClickListener { v ->
                onProviderLongClick(viewHolder, this, v)
            }
        }
    }
}
