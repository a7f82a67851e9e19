/*
 * Binds each blocked-user row by loading the avatar URL into the photo view and setting the
 * nickname text, and mixes in the load-more module for the list.
 */
package com.solvator.componentuser.mvp.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.net.model.newmodel.response.BlockedUser
import com.solvator.componentuser.R
import com.solvator.quickadapter.AdapterWrap

/**
 * 黑名单列表
 */
class AccountBlockedAdapter(data: List<BlockedUser>) :
	AdapterWrap<BlockedUser, BaseViewHolder>(R.layout.user_item_account_blocked,
		data),
	LoadMoreModule {
	override fun convert(helper: BaseViewHolder?, item: BlockedUser?)
	{
		// A null holder skips the whole row, while a null item still binds and passes a null URL
		// and null text to the views.
		helper?.let {
			GlideApp.with(context)
				.load(item?.avatarUrl)
				.into(it.getView<ImageView>(R.id.iv_blocked_photo))

			it.setText(R.id.tv_blocked_name, item?.nickName)
		}
	}

}
