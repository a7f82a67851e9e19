/*
 * Shows a user's main page as four swipeable tabs: complex, publish, comment and visitor. Above
 * the first tab's list sits a header with pinned blogs in a marquee, a team view and an ad.
 * onCreate reads the user id, role, nickname and starting sub-tab from the arguments, and loadData
 * then asks the presenter for pinned blogs and tab counts. The pages are built only when the
 * tab-count callback arrives, and the first page calls back through headerViewCallback to have the
 * header inflated into its list. Pinned blogs are kept in topBlogs so they can be shown whether
 * they arrive before or after the header exists, and the TabCallback methods turn the current page
 * into share text.
 */
package com.solvator.componentsocial.ui.fragment.userMain

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvator.basiclib.R as BasicR
import com.solvator.basiclib.base.oldBase.SimpleFragmentPagerAdapter
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.callback.BackToTopCallBack
import com.solvator.basiclib.callback.OnAddHeaderViewCallBack
import com.solvator.basiclib.callback.TabCallback
import com.solvator.basiclib.data.viewmodel.BlogDetailModel
import com.solvator.basiclib.event.BlogTopEvent
import com.solvator.basiclib.expand.kotlin.bindCompactLineTabs
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.response.TopBlogResponse
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.utils.StringFormatHelper
import com.solvator.basiclib.widget.im.FindTeamView
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.FragmentUserMainBinding
import com.solvator.componentsocial.databinding.HeaderUserMainComplexBinding
import com.solvator.componentsocial.di.component.FragmentComponent
import com.solvator.componentsocial.di.other.MFragment
import com.solvator.componentsocial.ui.fragment.newblogs.RecommendFragment
import com.solvator.widget.marquee.MarqueeAdapter
import com.solvator.widget.marquee.MarqueeView
import java.util.ArrayList
import java.util.HashMap
import net.lucode.hackware.magicindicator.ViewPagerHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserMainFragment : MFragment<UserMainPresenter, FragmentUserMainBinding>(),
    UserMainPresenter.View, TabCallback, BackToTopCallBack {

    override fun getLayoutId(): Int = R.layout.fragment_user_main

    /**
     * Stays null only when the fragment has no arguments. Otherwise onCreate sets it, and it is 0
     * if the key is missing because Bundle.getInt defaults to 0.
     */
    private var accountRole: Int? = null

    /**
     * Is 0 until onCreate reads "user_id". It is passed to both presenter requests, every page and
     * the header views.
     */
    private var userId: Int = 0

    private var detailType: Int = 0

    private var pagerAdapter: SimpleFragmentPagerAdapter? = null

    /**
     * This field, topBlogContainer and findTeamView point into the current header and are null
     * until addHeaderView runs, so before that getUserTopBlogs only stores data.
     */
    private var marqueeView: MarqueeView? = null

    private var topBlogContainer: ConstraintLayout? = null

    private var headerViewCallback: OnAddHeaderViewCallBack? = null

    private var findTeamView: FindTeamView?=null

    /**
     * Holds the pages in tab order: complex, publish, comment, visitor. getTab, getTabTitle,
     * getTabContent and indexOfSubTab all assume indices 0 to 3 in that order.
     */
    private val fragments: ArrayList<Fragment> = ArrayList()
    
    private var headerBinding: HeaderUserMainComplexBinding? = null

    //昵称
    private var nickName= ""

    //个人简介
    private var intro= ""

    /**
     * Holds one of the TAB_ values or is empty. indexOfSubTab turns it into the starting page, and
     * any unknown value gives page 0.
     */
    private var subTabType = ""

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)

    }

    override fun initData() {

        // Only the first page receives this callback in setupTabs, and it invokes it with its own
        // RecyclerView and adapter.
        headerViewCallback = OnAddHeaderViewCallBack { recyclerView, adapter ->

            addHeaderView(recyclerView, adapter)
        }
    }

    private fun addHeaderView(recyclerView: RecyclerView, adapter: BaseQuickAdapter<*, *>?) {

        // Removing old headers first means a repeated call replaces the header instead of adding a
        // second copy.
        adapter?.removeAllHeaderView()

        val layoutInflater = LayoutInflater.from(this.context)

        headerBinding = DataBindingUtil.inflate<HeaderUserMainComplexBinding>(
            layoutInflater, R.layout.header_user_main_complex, null, false
        )

        // These fields are repointed to the newly inflated header, so later pinned-blog responses
        // update the views that are actually shown.
        topBlogContainer = headerBinding?.topBlogLayout

        marqueeView = headerBinding?.complexTop

        findTeamView= headerBinding?.findTeamView


        // Uses whatever pinned blogs have already arrived. If the response comes later,
        // getUserTopBlogs fills the header in.
        if (topBlogs.isEmpty()) {

            topBlogContainer?.visibility = View.GONE
        } else {

            topBlogContainer?.visibility = View.VISIBLE

            marqueeView?.adapter = TopBlogAdapter(topBlogs, R.layout.item_top_blog)
        }
        // position indexes topBlogs directly, which works because getUserTopBlogs refills that
        // same list in place rather than replacing it.
        marqueeView?.setOnItemClickListener { parent: MarqueeAdapter<*>?, view: View?, position: Int ->

            val detailModel = BlogDetailModel(topBlogs[position].id.parseToInt())

            ActivityRouterHelper.openDetailWeb(activity, detailModel, 101)
        }

        findTeamView?.bindUserCenterData(userId.toString())

        headerBinding?.adView?.init("App_Userzone", userId)

        // When both the pinned-blog block and the team view are hidden, the ad's gone-top margin
        // is zeroed so no empty gap is left above it.
        if (topBlogContainer?.visibility == View.GONE && findTeamView?.visibility==View.GONE) {

            val layoutParams = headerBinding?.adView?.layoutParams as ConstraintLayout.LayoutParams

            layoutParams.goneTopMargin = 0

            headerBinding?.adView?.layoutParams = layoutParams
        }

        // The !! turns a failed inflate into an immediate exception instead of a silently missing
        // header.
        adapter?.addHeaderView(headerBinding?.root!!)
    }

    /**
     * The two requests are independent. The tabs appear only once the tab-count response reaches
     * getTabCount.
     */
    override fun loadData() {
        //顶置
        presenter.loadUserTopBlogs(userId, 1);
        //tab统计
        presenter.loadTabCounts(userId)
    }

    private fun setupTabs() {

        val tabTitles = ArrayList<String>()

        tabTitles.add(ResUtils.getString(R.string.complex))

        tabTitles.add(ResUtils.getString(R.string.publish))

        tabTitles.add(ResUtils.getString(R.string.comment))

        tabTitles.add(ResUtils.getString(R.string.visitor))

        // The first argument selects which list each page shows, and the page order must match
        // tabTitles. Only this first page gets the header callback, so the header appears on the
        // complex tab alone.
        var recommendFragment = RecommendFragment.newInstanceWithNickName(6, userId, false,nickName)

        recommendFragment.setAddHeaderViewCallback(headerViewCallback)

        fragments.add(recommendFragment)

        recommendFragment = RecommendFragment.newInstanceWithNickName(7, userId, false,nickName)

        fragments.add(recommendFragment)

        recommendFragment = RecommendFragment.newInstanceWithNickName(8, userId, false,nickName)

        fragments.add(recommendFragment)

        fragments.add(UserVisitorFragment.newInstance(userId, nickName))

        // Tapping a tab moves the pager, and ViewPagerHelper.bind below makes the indicator follow
        // swipes, so both stay in step.
        getActivityInstance().bindCompactLineTabs(
            binding?.magicIndicator,
            tabTitles,
            14f,
            false,
            true,
            intArrayOf(ResUtils.getColor(BasicR.color.color_666666), ResUtils.getColor(BasicR.color.color_ff7241)),
            ResUtils.getColor(BasicR.color.color_ff7241)
        ) { position -> binding?.viewPager?.setCurrentItem(position) }

        ViewPagerHelper.bind(binding?.magicIndicator, binding?.viewPager)

        // A null role becomes -1 before the check. For an agent role the tab strip is hidden, but
        // the pages remain in the pager.
        if (UserManager.isAgentRole(accountRole ?: -1)) {

            binding?.magicIndicator?.visibility = View.GONE
        }

        pagerAdapter = SimpleFragmentPagerAdapter(childFragmentManager, fragments)

        binding?.viewPager?.adapter = pagerAdapter

        // With four pages, a limit of 4 keeps every page alive when switching, so their lists and
        // the header are not rebuilt.
        binding?.viewPager?.offscreenPageLimit = 4

        // This runs after the adapter is set, because a pager without an adapter has no page to
        // switch to.
        selectTab(subTabType.indexOfSubTab)
    }

    override fun backToTop() {

        with(fragments){

            if(isNotEmpty()){

                // rem keeps the index inside the list, and a null binding falls back to page 0;
                // for example, page 2 of 4 stays 2. The safe cast skips pages that do not
                // implement BackToTopCallBack.
                with(get((binding?.viewPager?.currentItem ?: 0).rem(size)),fun Any?.(){

                    (this as? BackToTopCallBack)?.backToTop()
                })
            }

        }
    }

    override fun getTab(): String {

        // A null binding or an index outside 0 to 3 falls through to TAB_COMPLEX.
        when (binding?.viewPager?.currentItem) {

            //复合
            0 -> return TAB_COMPLEX
            //发表
            1 -> return TAB_RELEASE
            //评论
            2 -> return TAB_COMMENT
            //访客
            3 -> return TAB_VISITORS
        }
        return TAB_COMPLEX
    }

    override fun getTabContent(): String {

        when (binding?.viewPager?.currentItem) {

            //复合
            0 -> {
                // The first template receives nickName and intro. When intro is blank, the second
                // template receives nickName twice.
                return if(intro.isNotBlank()){
                    ResUtils.getFormattedString(R.string.share_user_main_content_complex, nickName, intro)
                }else{
                    ResUtils.getFormattedString(R.string.share_user_main_content_complex2, nickName, nickName) 
                }
            }
            //发表
            1 -> return ResUtils.getFormattedString(R.string.share_user_main_content_release, nickName, nickName)
            //评论
            2 -> return ResUtils.getFormattedString(R.string.share_user_main_content_comments2, nickName, nickName)
            //访客
            3 -> return ResUtils.getFormattedString(R.string.share_user_main_content_visitors, nickName, nickName)
        }
        // This is reached when the binding is null or the index is outside 0 to 3, and it gives
        // the same text as the complex page.
        return if(intro.isNotBlank()){
            ResUtils.getFormattedString(R.string.share_user_main_content_complex, nickName, intro)
        }else{
            ResUtils.getFormattedString(R.string.share_user_main_content_complex2, nickName, nickName)
        }
    }

    private var shareTitle = ""

    private var shareImage = ""

    /**
     * Missing keys become empty strings. Because setupTabs runs from here, the pager and tabs
     * exist only after this response.
     */
    override fun getTabCount(map: HashMap<String, String>) {

        shareTitle = map["1"] ?: ""

        shareImage = map["2"] ?: ""
        //tab选项 配置Fragment
        setupTabs()
    }

    override fun getTabTitle(): String {

        // Same page-to-tab mapping as getTab, with the complex title as the fallback.
        when (binding?.viewPager?.currentItem) {

            //复合
            0 -> return ResUtils.getFormattedString(R.string.share_user_main_title_complex,nickName)
            //发表
            1 -> return ResUtils.getFormattedString(R.string.share_user_main_title_release,nickName)
            //评论
            2 -> return ResUtils.getFormattedString(R.string.share_user_main_title_comment,nickName)
            //访客
            3 -> return ResUtils.getFormattedString(R.string.share_user_main_title_visitors,nickName)
        }
        return ResUtils.getFormattedString(R.string.share_user_main_title_complex,nickName)
    }

    private fun selectTab(position: Int) {

        // Skips the call when the pager is already on the target page; false switches without a
        // scroll animation.
        if (binding?.viewPager?.currentItem != position) binding?.viewPager?.setCurrentItem(position, false)
    }

    /**
     * addHeaderView, the marquee click handler and getUserTopBlogs all share this list. It is
     * cleared and refilled in place, so adapters built on it see the new items.
     */
    private val topBlogs = ArrayList<TopBlogResponse.ItemsBean>()

    /**
     * If the header does not exist yet, the view fields are null and only topBlogs changes;
     * addHeaderView reads it later.
     */
    override fun getUserTopBlogs(topBlogResponse: TopBlogResponse) {
        topBlogs.clear()

        topBlogs.addAll(topBlogResponse.items)

        if (topBlogs.isEmpty()) {

            topBlogContainer?.visibility = View.GONE
        } else {
            topBlogContainer?.visibility = View.VISIBLE

            marqueeView?.adapter = TopBlogAdapter(topBlogs, R.layout.item_top_blog)

            val layoutParams = marqueeView?.layoutParams

            // The marquee height is set explicitly to the y100 dimension whenever pinned blogs are
            // shown.
            layoutParams?.height = ResUtils.getDimension(R.dimen.y100).toInt()

            marqueeView?.layoutParams = layoutParams
        }
        // If both blocks are hidden, the ad's gone-top margin is 0. If only the team view is
        // hidden while pinned blogs show, it becomes the y20 dimension.
        if (topBlogContainer?.visibility == View.GONE && findTeamView?.visibility==View.GONE) {
            val layoutParams = headerBinding?.adView?.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.goneTopMargin = 0
            headerBinding?.adView?.layoutParams = layoutParams
        }else{

            if(findTeamView?.visibility==View.GONE) {
                val layoutParams =
                    headerBinding?.adView?.layoutParams as ConstraintLayout.LayoutParams

                layoutParams.goneTopMargin = ResUtils.getDimensionPixelSize(R.dimen.y20)

                headerBinding?.adView?.layoutParams = layoutParams
            }
        }

    }

    /**
     * The class is inner so convert can reach the fragment's activity when a blog is opened.
     */
    inner class TopBlogAdapter(
        data: List<TopBlogResponse.ItemsBean>,
        layoutRes: Int
    ) :
        MarqueeAdapter<TopBlogResponse.ItemsBean?>(
            data, layoutRes
        ) {
        override fun convert(
            helper: MqrqueeViewHolder?,
            item: TopBlogResponse.ItemsBean?
        ) {
            val tvContent = helper?.getView<TextView>(R.id.blog_content)
            val topBuilder = SpannableStringBuilder()

            // The label and its trailing space get the blue span. SPAN_EXCLUSIVE_EXCLUSIVE keeps
            // the text appended afterwards from taking that colour.
            topBuilder.append(ResUtils.getString(R.string.top)).append(" ")

            topBuilder.setSpan(
                ForegroundColorSpan(ResUtils.getColor(R.color.color_0c89f3)),
                0, topBuilder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // The title is preferred, and a null or empty title falls back to intro.
            val content = if (!TextUtils.isEmpty(item?.title)) item?.title else item?.intro

            // item!! throws if the marquee passes a null item.
            topBuilder.append(
                StringFormatHelper.formatDataWithText(
                    content,
                    item!!.files
                )
            )

            tvContent?.text = topBuilder

            tvContent?.setOnClickListener {

                // A null id becomes -1.
                val detailModel = BlogDetailModel(item?.id?.let {
                    it.parseToInt()
                } ?: -1,
                    0, "personalIndex/all/top")

                ActivityRouterHelper.openDetailWeb(activity, detailModel, 101)
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)

        // Passes the result on to every added child page.
        childFragmentManager.fragments.forEach {

            if (it.isAdded) {

                it.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // These keys must match the ones written in newInstance. Missing int keys read as 0 and
        // missing strings become empty.
        arguments?.let {
            
            userId = it.getInt("user_id")
            
            accountRole = it.getInt("account_role")
            
            detailType = it.getInt("detail_type")
            
            nickName = it.getString("nickName")?:""
            
            subTabType = it.getString("subTabType")?:""
            
        }
    }

    /**
     * Runs on the main thread. The reload comes back through getUserTopBlogs and refreshes the
     * header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BlogTopEvent) {

        //顶置
        presenter.loadUserTopBlogs(userId, 1)
    }

    override fun onResume() {
        super.onResume()
        // Restarts marquee scrolling each time the fragment resumes.
        marqueeView?.scheduleScroll()
        findTeamView?.onResume()
    }

    companion object {

        /**
         * getTab returns these values and indexOfSubTab matches against them, so changing one
         * affects both.
         */
        const val TAB_COMPLEX ="complex"

        const val TAB_RELEASE ="release"

        const val TAB_COMMENT ="comment"

        const val TAB_VISITORS ="visitors"

        /**
         * Each value is stored under the key that onCreate reads back.
         */
        fun newInstance(userId: Int, accountRole: Int, detailType: Int,nickName:String,subTabType:String): UserMainFragment {

            val bundle = Bundle()

            bundle.putInt("user_id", userId)

            bundle.putInt("account_role", accountRole)

            bundle.putInt("detail_type", detailType)

            bundle.putString("nickName", nickName)
            
            bundle.putString("subTabType", subTabType)

            val userMainFragment = UserMainFragment()

            userMainFragment.arguments = bundle

            return userMainFragment
        }
    }

    /**
     * Returns true so this fragment takes part in EventBus delivery, which onEvent relies on.
     */
    override fun isEventBusEnabled(): Boolean = true

    override fun isCanScrollToTop(): Boolean {

        return true
    }

    /**
     * Maps a TAB_ value to its page index in setupTabs order; for example, "comment" gives 2. Any
     * other string, including an empty one, gives 0.
     */
    private val String.indexOfSubTab:Int
        get() {

            return when(this){

                TAB_COMMENT -> 2
                TAB_RELEASE -> 1
                TAB_VISITORS -> 3
                else -> 0
            }
        }

    override fun onDestroyView() {

        super.onDestroyView()

    }


}
