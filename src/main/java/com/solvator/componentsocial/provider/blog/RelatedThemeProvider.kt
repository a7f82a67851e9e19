/*
 * Shows a horizontal strip of related themes for a FeedThemeViewModel. initViews attaches one
 * adapter per provider to the recycler, and bindData hands it the model's theme list and shows
 * "see all" only when there is more than one theme. A tap on an item opens a symbol page when the
 * theme's type is 2, with every '#' and '$' removed from the title, and otherwise a topic page
 * chosen by themeId.
 */
package com.solvator.componentsocial.provider.blog

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.componentsocial.R
import com.solvator.componentsocial.adapter.RelatedThemeAdapter
import com.solvator.componentsocial.model.viewModel.feed.FeedThemeViewModel
import com.solvator.componentsocial.provider.blog.base.FeedBaseProvider

class RelatedThemeProvider:FeedBaseProvider() {

    var seeAllView:TextView? = null
    var themeRecycler: RecyclerView? = null
    /**
     * Created once with an empty list and reused across binds; bindData replaces its contents with
     * setList.
     */
    var adapter = RelatedThemeAdapter(arrayListOf())

    override val layoutId: Int get() {
        return R.layout.social_view_blog_related_theme
    }

    override fun initViews() {
        seeAllView = viewHolder?.getView(R.id.tv_see_all)
        themeRecycler = viewHolder?.getView(R.id.rv_related_theme)
        val layoutManager = LinearLayoutManager(
            context
        )
        // Horizontal, so the themes scroll sideways inside the card.
        layoutManager.orientation = RecyclerView.HORIZONTAL
        themeRecycler?.layoutManager = layoutManager
        themeRecycler?.adapter = adapter
    }

    override fun bindData() {
        val feedRelatedTheme = currentModel as? FeedThemeViewModel
        if(feedRelatedTheme != null){
            // With zero or one theme the "see all" view is hidden.
            if(feedRelatedTheme.themeList.size > 1){
                seeAllView?.visibility = View.VISIBLE
            }else{
                seeAllView?.visibility = View.GONE
            }
            adapter.setList(feedRelatedTheme.themeList)
            // Set again on every bind, so the listener always captures the model that was bound
            // last.
            adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
                onThemeItemClick(feedRelatedTheme,this,baseQuickAdapter,view,i)
            }
        }
    }

    override val itemViewType: Int get() {
        return 6
    }

    /**
     * type 2的话就带#和$
     */
    private fun onThemeItemClick(feedModel: FeedThemeViewModel,
                                 baseProvider: RelatedThemeProvider, adapter: BaseQuickAdapter<*, *>, view:View, position:Int){

        // Skips positions outside themeList, for example a tap that arrives after the list has
        // changed size.
        if(position < feedModel.themeList.size && position >= 0){
            val wrapper = feedModel.themeList[position]
            // Type 2 titles wrap a symbol in marker characters: "$ABC$" becomes "ABC" before it is
            // looked up by name.
            if(wrapper.type == 2){
                var name = wrapper.title
                name = name.replace("#","") //去掉#跟$
                name = name.replace("$","")
                ActivityRouterHelper.openSymbolByName(name)
            }else{
                ARouter.getInstance().build("/social/topicgather")
                    .withInt("id",wrapper.themeId)
                    .navigation(baseProvider.context)
            }
        }
    }
}
