/*
 * Binds the list of people who can be mentioned with an at-sign. Each row has a circular avatar
 * and a user name, and the list supports load-more.
 */
package com.solvator.componentsocial.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.expand.view.loadCircleAvatar
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.viewModel.AtPeopleViewModel
import com.solvator.quickadapter.AdapterWrap

/**
 * @Description 选择at人adapter
 */
class SelectAtAdapter(data: MutableList<out AtPeopleViewModel>) :
        AdapterWrap<AtPeopleViewModel, BaseViewHolder>(
                R.layout.social_item_select_at,
                data as MutableList<AtPeopleViewModel>
        ),
        LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: AtPeopleViewModel) {
        // Besides the avatar url and context, loadCircleAvatar receives fixed flags and sizes plus
        // a default head mipmap.
        holder.getView<ImageView>(R.id.iv_avatar).loadCircleAvatar(
                item.avatar,
                context,
        false,
                true,
                -1,
                -1,
          R.mipmap.followme_v2_my_head_h)

        holder.setText(R.id.tv_name, item.userName)
    }

}
