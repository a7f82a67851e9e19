/*
 * Displays one ranking card in one of two layouts: an image card, or a card with up to two rows
 * that each hold left and right text and a progress bar. init inflates the layout into this view
 * and caches its children. bindBroker shows the image container, sizes the image to the screen
 * width from a ratio carried in the data and opens a web page when it is tapped. bindRankData
 * picks a title by type, fills the text rows through bindRankText, sets the progress bars and
 * shows the text container. Each bind call hides the other container, so whichever bind ran last
 * decides which layout is visible.
 */
package com.solvator.componentuser.widget

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.request.RequestOptions
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.parseToDouble
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.webview.NormalWebActivity
import com.solvator.basiclib.widget.textview.DefaultTextView
import com.solvator.componentuser.R

/**
 * 四种排名卡片
 *
 * rankType2：图片
 * rankType3 ~ rankType5：文字与进度
 *
 */
class FollowStarsRankView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Type codes read by setTitle and bindRankText; rankType2 only selects a title, because
     * bindRankText writes no text for it.
     */
    companion object {

        val rankType2 = 2

        val rankType3 = 3

        val rankType4 = 4

        val rankType5 = 5
    }

    private var tvTitle: DefaultTextView? = null

    private var containerRank2: ConstraintLayout? = null

    private var containerRankOther: ConstraintLayout? = null

    private var tvTips01Left: DefaultTextView? = null

    private var tvTips01Right: DefaultTextView? = null

    private var tvTips02Left: DefaultTextView? = null

    private var tvTips02Right: DefaultTextView? = null

    private var progress01: ProgressBar? = null

    private var progress02: ProgressBar? = null

    private var ivPic: ImageView? = null

    init {
        // Inflating with this as the parent attaches the layout directly, so the children can be
        // looked up right away.
        val root = LayoutInflater.from(context).inflate(R.layout.layout_follow_stars_rank_view, this)
        tvTitle = root.findViewById(R.id.tv_rank_title)
        containerRank2 = root.findViewById(R.id.container_rank_2)
        containerRankOther = root.findViewById(R.id.container_rank_other)
        tvTips01Left = root.findViewById(R.id.tv_tips_common_01_left)
        tvTips01Right = root.findViewById(R.id.tv_tips_common_01_right)
        tvTips02Left = root.findViewById(R.id.tv_tips_common_02_left)
        tvTips02Right = root.findViewById(R.id.tv_tips_common_02_right)
        progress01 = root.findViewById(R.id.progress_01)
        progress02 = root.findViewById(R.id.progress_02)
        ivPic = root.findViewById(R.id.iv_pic)
    }

    /**
     * Opens NormalWebActivity with the broker URL built from the pair and a fixed code.
     */
    private fun openRankWeb(pair: Pair<String, String>, view: View) {
        NormalWebActivity.openWebPageWithCode(UrlManager.getBrokerUrl(pair.second), 54002001)
    }

    /**
     * Affects only the second row; the first row's views keep whatever visibility the layout gives
     * them.
     */
    private fun setExtraVisible(show: Boolean) {
        val visible = if (show) View.VISIBLE else View.GONE
        tvTips02Left?.visibility = visible
        tvTips02Right?.visibility = visible
        progress02?.visibility = visible
    }

    /**
     * A null activity counts as destroyed, so bindBroker skips the image load whenever the context
     * is not an Activity. isDestroyed exists only from API 17, so older versions rely on
     * isFinishing alone.
     */
    private fun isDestroy(mActivity: Activity?): Boolean {
        return mActivity == null || mActivity.isFinishing || if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) mActivity.isDestroyed else false
    }

    /**
     * 展示综合排名
     *
     * 总共有4中排名，显示不一样
     */
    private fun bindRankText(type: Int, firstFloor: Boolean, num: Pair<String, String>): String {
        var toZone = ""
        // Types other than 3 to 5, including rankType2, leave every text view unchanged.
        when (type) {
            // Both rows pass both values through DoubleUtil.format2DecimalAndSetComma; the first
            // or second row is chosen by firstFloor.
            rankType3 -> {
                if (firstFloor) {
                    tvTips01Left?.text = ResUtils.getString(R.string.user_follow_star_rank3_step1_new).format(
                        DoubleUtil.format2DecimalAndSetComma(num.first.parseToDouble())
                    )
                    tvTips01Right?.text = ResUtils.getString(R.string.trade_hand_text).format(
                        DoubleUtil.format2DecimalAndSetComma(num.second.parseToDouble())
                    )
                } else {
                    tvTips02Left?.text = ResUtils.getString(R.string.user_follow_star_rank3_step2_new).format(
                        DoubleUtil.format2DecimalAndSetComma(num.first.parseToDouble())
                    )
                    tvTips02Right?.text = ResUtils.getString(R.string.trade_hand_text).format(
                        DoubleUtil.format2DecimalAndSetComma(num.second.parseToDouble())
                    )
                }
            }

            // The first row truncates both values to whole numbers, so "12.9" shows as 12, while
            // the second row keeps decimal formatting and appends a USD suffix to the right-hand
            // text.
            rankType4 -> {
                if (firstFloor) {
                    tvTips01Left?.text = ResUtils.getString(R.string.user_follow_star_rank4_step1_new).format(
                        num.first.parseToDouble().toInt()
                    )
                    tvTips01Right?.text = ResUtils.getString(R.string.user_follow_star_user_num_new).format(
                        num.second.parseToDouble().toInt()
                    )
                } else {
                    tvTips02Left?.text = ResUtils.getString(R.string.user_follow_star_rank4_step2_new).format(
                        DoubleUtil.format2DecimalAndSetComma(num.first.parseToDouble())
                    )
                    tvTips02Right?.text = DoubleUtil.format2DecimalAndSetComma(num.second.parseToDouble()) + " USD"
                }
            }

            // rankType5 uses the same texts for both rows; firstFloor picks the row.
            rankType5 -> {
                (if (firstFloor) tvTips01Left else tvTips02Left)?.text = ResUtils.getString(R.string.user_follow_star_rank5_step1_new).format(
                    num.first.parseToDouble().toInt()
                )
                (if (firstFloor) tvTips01Right else tvTips02Right)?.text = ResUtils.getString(R.string.user_follow_star_user_num_new).format(
                    num.second.parseToDouble().toInt()
                )
            }
        }
        return toZone
    }

    /**
     * rankType2 and any unknown type fall through to the rank2 title.
     */
    private fun setTitle(type: Int) {
        when (type) {
            rankType3 -> {
                tvTitle?.text = ResUtils.getString(R.string.user_follow_star_rank3_new)
            }

            rankType4 -> {
                tvTitle?.text = ResUtils.getString(R.string.user_follow_star_rank4_new)
            }

            rankType5 -> {
                tvTitle?.text = ResUtils.getString(R.string.user_follow_star_rank5_new)
            }

            else -> {
                tvTitle?.text = ResUtils.getString(R.string.user_follow_star_rank2_new)
            }
        }
    }

    /**
     * Only the first pair is read. Its first value must be an image URL and a size separated by a
     * single space, with the size written as width*height. A null or empty list still switches to
     * the image container but loads nothing.
     */
    fun bindBroker(itemBroker: MutableList<Pair<String, String>>?) {
        tvTitle?.text = ResUtils.getString(R.string.user_follow_star_rank2_new)
        containerRank2?.visibility = View.VISIBLE
        containerRankOther?.visibility = View.GONE
        if (itemBroker.isNullOrEmpty()) return

        itemBroker[0].let {
            // 图片地址 图片分辨率
            val list = it.first.split(" ")
            // With any other number of space-separated parts, no image is loaded and no click
            // handler is set.
            if (list.size == 2) {
                val url = list[0]
                val r = list[1].split("*")
                // Defaults of 1 give a square image when the size part does not split into exactly
                // two pieces around '*'.
                var x = 1
                var y = 1
                if (r.size == 2) {
                    x = r[0].parseToInt()
                    y = r[1].parseToInt()
                }
                val params = ivPic?.layoutParams
                params?.width = ScreenUtils.getAppScreenWidth()
                // Height keeps the source aspect ratio at full screen width; for example, size
                // 750*300 on a screen 1080 pixels wide gives 300 * 1080 / 750 = 432.
                params?.height = ((y * ScreenUtils.getAppScreenWidth()).toFloat() / x).toInt()
                ivPic?.layoutParams = params
                // Layout params are applied either way, but Glide only loads while the hosting
                // Activity is alive.
                if (!isDestroy(context as? Activity)) {
                    GlideApp.with(context!!).load(url)
                        .apply(RequestOptions().centerCrop())
                        .into(ivPic!!)
                }

                // The pair's second value is the broker id passed to UrlManager.getBrokerUrl for the web
                // page.
                ivPic?.setOnClickListener { view ->
                    openRankWeb(it, view)
                }
            }
        }
    }

    /**
     * 显示排名
     *
     * @param type 用来区分展示哪个排名：rankType2 ~ rankType5
     * @param datas 显示两排文字，第一排文字，第二排文字
     * @param datasProgress 上面的显示进度 第一排进度和第二排
     */
    fun bindRankData(type: Int, datas: MutableList<Pair<String, String>>, datasProgress: MutableList<Int>) {
        setTitle(type)
        setExtraVisible(datas.size > 1)
        if (datas.isNotEmpty()) {
            bindRankText(type, true, datas[0])
            if (datas.size > 1) {
                bindRankText(type, false, datas[1])
            }
        }
        if (datasProgress.isNotEmpty()) {
            progress01?.progress = datasProgress[0]
            if (datasProgress.size > 1) {
                progress02?.progress = datasProgress[1]
            }
        }
        // Runs after binding, so the text container replaces any image card that an earlier
        // bindBroker call showed.
        containerRank2?.visibility = View.GONE
        containerRankOther?.visibility = View.VISIBLE
    }
}
