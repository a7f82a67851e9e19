/*
 * Renders a brand activity card from a SymbolBrandResponse: title, author name and avatar,
 * description, start time, a verified tag, a role icon and an activity image sized to the screen
 * width. The layout is inflated into this view at construction and reached through the lazy
 * mBinding. setData fills every field in one pass, starts a Glide request whose listener resizes
 * adImage once the image is ready, and sets a click handler that opens the blog detail page.
 */
package com.solvator.componenttrade.widget.symbol

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.viewmodel.BlogDetailModel
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.expand.view.loadAvatarWithBorder
import com.solvator.basiclib.expand.view.loadRoundedCornersImage
import com.solvator.basiclib.expand.view.setOnSingleClickListener
import com.solvator.basiclib.expand.view.setAccountRoleIcon
import com.solvator.basiclib.expand.view.setVisibleOrGone
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.net.model.newmodel.response.SymbolBrandResponse
import com.solvator.basiclib.sdkwrap.AppStatisticsWrap
import com.solvator.basiclib.utils.parseToInt
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.SymbolDetailBrandActivityBinding
import java.util.Locale
import kotlin.math.min

class DemoBrandActivityWrapper @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Binds child 0, the layout inflated in init; the non-null assertion throws if that child
     * carries no data binding.
     */
    private val mBinding by lazy {
        DataBindingUtil.bind<SymbolDetailBrandActivityBinding>(this.getChildAt(0))!!
    }

    init {
        // attachToRoot true makes the inflated root this view's first child, which mBinding
        // depends on.
        LayoutInflater.from(context).inflate(R.layout.symbol_detail_brand_activity, this, true)
    }

    fun setData(response: SymbolBrandResponse) {
        setVisibleOrGone(true)
        mBinding.adTitle.text = response.activityName
        mBinding.nameText.text = response.blog?.userBaseInfo?.nickName ?: ""
        mBinding.adSubtitle.text = response.simpleDesc
        mBinding.avatar.loadAvatarWithBorder(
            response.blog?.userBaseInfo?.avatarUrl ?: "",
            context,
            broderColor = R.color.color_e6e6e6,
            broderWith = ResUtils.getDimensionPixelOffset2(R.dimen.x4)
        )
        mBinding.adImage.loadRoundedCornersImage(
            response.activityImage,
            context,
            R.mipmap.social_icon_brand_bg,
            ResUtils.getDimensionPixelOffset(R.dimen.x12)
        )
        // startTime is treated as seconds and scaled to milliseconds as a Long, e.g. 90 becomes
        // 90_000; the English locale keeps month names in English whatever the device language.
        mBinding.timeText.text = SpanUtils()
            .append(ResUtils.getString(R.string.de_notification_start))
            .append("：")
            .append(
                TimeUtils.formatDateWithLocale(
                    response.startTime.toLong() * 1_000,
                    "dd MMM yyyy, HH:mm",
                    Locale.ENGLISH
                )
            )
            .create()

        // The tag shows only when some label's brand has authStatus 20; a null blog, null labels
        // or an empty list all give false.
        mBinding.tagIcon.setVisibleOrGone(response.blog?.labels?.any { it.brandInfo?.authStatus == 20 } ?: false)

        val accountRole = response.blog?.userBaseInfo?.accountRole ?: 0
        setAccountRoleIcon(accountRole, mBinding.avatarRole)

        // ✅ Glide 加载活动图 + 自适应高度
        if (ActivityUtils.isActivityAlive(context)) {
            // Runs only while the context's activity is alive and targets the same adImage as the
            // call above; Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so the drawable keeps
            // the source's own size for the ratio below.
            GlideApp.with(context)
                .load(response.activityImage)
                .placeholder(R.drawable.bg_blog_image1)
                .error(R.drawable.bg_blog_image1)
                .centerCrop()
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .listener(object : RequestListener<Drawable> {
                    // Returning false lets Glide go on to show the error drawable.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean = false

                    // Returning false lets Glide set the drawable after the layout params change;
                    // returning true stops Glide from setting it.
                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        val layoutParams = mBinding.adImage.layoutParams

                        val intrinsicWidth = resource?.intrinsicWidth?.toFloat() ?: 0f
                        val intrinsicHeight = resource?.intrinsicHeight?.toFloat() ?: 0f

                        // A null resource or a side of 1 px or less would give a meaningless
                        // ratio, so sizing is skipped.
                        if (intrinsicWidth <= 1 || intrinsicHeight <= 1) {
                            return true // 无效图，忽略
                        }

                        val screenWidth = ScreenUtils.getAppScreenWidth()
                        val aspectRatio = screenWidth / intrinsicWidth
                        val adaptedHeight = (intrinsicHeight * aspectRatio).toInt()

                        layoutParams?.width = screenWidth.toInt()
                        // The height is capped at the screen width: on a 1080 px screen a 540 x
                        // 1200 image gives ratio 2.0 and height 2400, cut to 1080, while a 1080 x
                        // 540 image keeps height 540.
                        layoutParams?.height = min(adaptedHeight, screenWidth.toInt())

                        mBinding.adImage.layoutParams = layoutParams
                        return false
                    }
                }).into(mBinding.adImage)
        }

        // ✅ 点击事件（跳转详情）
        setOnSingleClickListener {

            // The cast gives null when the context is not an Activity; blogId is parsed to Int and
            // the page source uses code 11.
            ActivityRouterHelper.openDetailWeb(
                context as? Activity,
                BlogDetailModel(
                    response.blogId.parseToInt(),
                    0,
                    AppStatisticsWrap.getFeedPageSource(11),
                    false,
                    "",
                    false,
                    false,
                    null
                ),
                0
            )
        }
    }
}
