/*
 * Sets up the feed list adapter. It registers one item provider for each kind of feed row, lists
 * the child view ids whose taps are reported as item-child clicks, and picks each row's provider
 * from the model's itemType. Rows arrive as FeedBurryModel items. getItemType reads the type from
 * the item at a position, and that type is matched against the providers registered in init. All
 * setup happens once in init, before any data is bound. Adding a new row kind therefore needs both
 * a provider here and a matching itemType on its model.
 */
package com.solvator.componentsocial.ui.fragment.newblogs.dapter

import com.chad.library.adapter.base.module.LoadMoreModule
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.viewModel.feed.base.FeedBurryModel
import com.solvator.componentsocial.provider.blog.AdProvider
import com.solvator.componentsocial.provider.blog.IdBrandProvider
import com.solvator.componentsocial.provider.blog.IdSingleImageProvider
import com.solvator.componentsocial.provider.blog.IdTextProvider
import com.solvator.componentsocial.provider.blog.IdTripleImageProvider
import com.solvator.componentsocial.provider.blog.IdVideoProvider
import com.solvator.componentsocial.provider.blog.NewTraderProvider
import com.solvator.componentsocial.provider.blog.NewsImageProvider
import com.solvator.componentsocial.provider.blog.NewsVideoProvider
import com.solvator.componentsocial.provider.blog.OpinionNormalProvider
import com.solvator.componentsocial.provider.blog.RecommendBrandProvider
import com.solvator.componentsocial.provider.blog.RecommendUserProvider
import com.solvator.componentsocial.provider.blog.RelatedThemeProvider
import com.solvator.componentsocial.provider.blog.SymbolNewsImageProvider
import com.solvator.componentsocial.provider.blog.SymbolNewsProvider
import com.solvator.componentsocial.provider.blog.SymbolNewsVideoProvider
import com.solvator.componentsocial.provider.blog.TraderDynamicProvider
import com.solvator.componentsocial.provider.blog.UserCommentProvider
import com.solvator.componentsocial.provider.blog.longblog.LongBlogArticleProvider
import com.solvator.componentsocial.provider.blog.longblog.LongBlogImageDoubleProvider
import com.solvator.componentsocial.provider.blog.longblog.LongBlogImageMultiProvider
import com.solvator.componentsocial.provider.blog.longblog.LongBlogImageSingleProvider
import com.solvator.componentsocial.provider.blog.longblog.LongBlogImageTripleProvider
import com.solvator.componentsocial.provider.blog.longblog.LongBlogNormalProvider
import com.solvator.componentsocial.provider.blog.longblog.LongBlogVideoProvider
import com.solvator.componentsocial.provider.blog.shortblog.ShortBlogImageDoubleProvider
import com.solvator.componentsocial.provider.blog.shortblog.ShortBlogImageMultiProvider
import com.solvator.componentsocial.provider.blog.shortblog.ShortBlogImageSingleProvider
import com.solvator.componentsocial.provider.blog.shortblog.ShortBlogImageTripleProvider
import com.solvator.componentsocial.provider.blog.shortblog.ShortBlogNormalProvider
import com.solvator.componentsocial.provider.blog.shortblog.ShortBlogVideoProvider
import com.solvator.quickadapter.ProviderMultiAdapterWrap

/**
 * Implementing LoadMoreModule opts the adapter into the library's load-more support. The adapter
 * declares no fields of its own, so all list and provider state lives in its base class.
 */
class FeedProviderMultiAdapter : ProviderMultiAdapterWrap<FeedBurryModel>(), LoadMoreModule {
    init {
        // Providers are created here, one instance per kind, and belong to this adapter. Several
        // families (short blog, long blog, news, symbol news, Id) are split into separate variants
        // such as single, double, triple or multi image and video.
        addItemProvider(ShortBlogNormalProvider())
        addItemProvider(ShortBlogImageSingleProvider())
        addItemProvider(ShortBlogImageDoubleProvider())
        addItemProvider(ShortBlogImageTripleProvider())
        addItemProvider(ShortBlogImageMultiProvider())
        addItemProvider(ShortBlogVideoProvider())
        addItemProvider(LongBlogNormalProvider())
        addItemProvider(LongBlogImageSingleProvider())
        addItemProvider(LongBlogImageDoubleProvider())
        addItemProvider(LongBlogImageTripleProvider())
        addItemProvider(LongBlogImageMultiProvider())
        addItemProvider(LongBlogVideoProvider())
        addItemProvider(LongBlogArticleProvider())
        addItemProvider(AdProvider())
        addItemProvider(NewTraderProvider())
        addItemProvider(TraderDynamicProvider())
        addItemProvider(NewsImageProvider())
        addItemProvider(NewsVideoProvider())
        addItemProvider(RecommendBrandProvider())
        addItemProvider(RelatedThemeProvider())
        addItemProvider(UserCommentProvider())
        addItemProvider(RecommendUserProvider())
        addItemProvider(OpinionNormalProvider())
        addItemProvider(SymbolNewsProvider())
        addItemProvider(SymbolNewsImageProvider())
        addItemProvider(SymbolNewsVideoProvider())
        addItemProvider(IdTextProvider())
        addItemProvider(IdSingleImageProvider())
        addItemProvider(IdTripleImageProvider())
        addItemProvider(IdVideoProvider())
        addItemProvider(IdBrandProvider())

        // Child click ids are registered for groups of related rows. A tap on any listed view
        // inside a row goes to the adapter's item-child click listener rather than the row click.
        // A view that a layout uses but that appears in none of these lists gets no child click.
        addChildClickViewIds(
            R.id.iv_more,
            R.id.tv_follow,
            R.id.tv_sub_opinion,
            R.id.tv_blog_content,
            R.id.tv_blog_title
        )
        addChildClickViewIds(
            R.id.blog_base_tv_like,
            R.id.blog_base_tv_comment,
            R.id.blog_base_tv_share,
            R.id.tv_more_comment
        )
        addChildClickViewIds(
            R.id.view_more_click,
            R.id.view_follow_click,
            R.id.tv_blog_content
        )
        addChildClickViewIds(
            R.id.blog_base_tv_like,
            R.id.blog_base_tv_comment,
            R.id.blog_base_tv_share
        )
        addChildClickViewIds(
            R.id.view_click_symbol,
            R.id.view_click_account,
            R.id.view_click_broker,
        )
        // Some ids appear in more than one call. Each call adds to the ids registered by earlier
        // calls, so a repeat does not drop an earlier registration.
        addChildClickViewIds(R.id.view_click_account, R.id.view_click_broker)
        addChildClickViewIds(
            R.id.ll_delete,
            R.id.tv_blog
        )
        addChildClickViewIds(
            R.id.tv_see_all,
        )
        addChildClickViewIds(
            R.id.tv_brand_more,
        )
    }

    /**
     * Returns the type stored on the item itself. The position must lie inside data, because an
     * out-of-range index throws. Every itemType present in the list needs a provider registered
     * above for its row to be bound.
     */
    override fun getItemType(data: List<FeedBurryModel>, position: Int): Int {
        return data[position].itemType
    }
}
