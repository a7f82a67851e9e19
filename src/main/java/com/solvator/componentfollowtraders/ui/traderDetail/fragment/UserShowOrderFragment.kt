/*
 * Shows the order page as two pager tabs, history and position, and controls switching between
 * them. initData gets the shared activity-scoped UserViewModel and builds the tabs; the fragments
 * and titles lists must stay index-aligned for the adapter. switch gets a three-way result: null
 * shows a network error tip, false shows an info popup, and true changes the page. Share title and
 * content are formatted from view-model fields, with "" for missing ones.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.solvator.basiclib.base.oldBase.SimpleFragmentStatePagerAdapter
import com.solvator.basiclib.callback.BackToTopCallBack
import com.solvator.basiclib.expand.qmui.FmQMUITipDialog
import com.solvator.basiclib.expand.qmui.createFmTipDialog
import com.solvator.basiclib.expand.qmui.showDialogForDuration
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.widget.ConfirmPopupView
import com.solvator.basiclib.widget.popupwindow.xpop.OnCancelListener
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.FragmentUserOrderBinding
import com.solvator.componentfollowtraders.di.component.FragmentComponent
import com.solvator.componentfollowtraders.di.other.UserShowBaseFragment
import com.solvator.componentfollowtraders.viewModel.usershow.UserViewModel

/**
 * my:我的页面
 * your:TA的页面
 * 订单页面
 */
class UserShowOrderFragment :
    UserShowBaseFragment<EPresenter, FragmentUserOrderBinding>(),
    SwitchCallback {


    companion object {
        fun newInstance(): UserShowOrderFragment {
            return UserShowOrderFragment()
        }
    }

    /**
     * The popup has only a confirm button, with the cancel button hidden, and a click on it just
     * dismisses the popup.
     */
    private fun showConfirmPopup(title:String,content:String){
        XPopup.Builder(getActivityInstance())
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .asCustom(
                ConfirmPopupView(getActivityInstance()).setTitleContent(
                    title,
                    content).setConfirmTextColor(ResUtils.getColor(R.color.color_ff7241))
                    .setConfirmText(ResUtils.getString2(R.string.know)).hideCancelBtn()
                    .setOnClickListener(OnCancelListener { view ->
                        view?.dismiss()
                    })
            ).show()
    }

    private fun initListeners() {

    }

    /**
     * Both lists are cleared first so repeated calls do not duplicate tabs; index 0 is history and
     * 1 is position in both lists.
     */
    private fun initTabs() {
        titles.clear()
        titles.add(ResUtils.getString2(R.string.history))
        titles.add(ResUtils.getString2(R.string.position))

        fragments.clear()
        fragments.add(UserHistoryOrderFragment.newInstance())
        fragments.add(UserPositionOrderFragment.newInstance())

        // With two fragments the limit is 2, so neither page is destroyed when off screen.
        binding?.viewPager?.offscreenPageLimit = fragments.size
        binding?.viewPager?.adapter =
            SimpleFragmentStatePagerAdapter(childFragmentManager, fragments, titles)
    }

    private var viewModel: UserViewModel? = null

    override fun initData() {
        // Activity scope with the same key as UserShowHomeFragment, so the nickname, accountIndex
        // and serverName used for sharing are shared.
        viewModel = ViewModelProviders.of(requireActivity())["user_show_view_model", UserViewModel::class.java]
        initListeners()
        initTabs()
    }

    override fun injectComponent(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun backToTop() {
        super.backToTop()
        // The empty check avoids a modulo by zero; the modulo keeps the index in range, e.g.
        // currentItem 1 with 2 fragments gives 1.
        if (fragments.isNotEmpty()) {
            val currentItem = binding?.viewPager?.currentItem ?: 0
            val index: Int = currentItem % fragments.size
            (fragments[index] as? BackToTopCallBack)?.backToTop()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_user_order
    }

    override fun loadData() {

    }

    /**
     * 接口：返回当前fragment代表的tab类型
     */
    override fun getTab(): String {
        return "order"
    }

    /**
     * 接口：返回tab的内容，用于分享内容生成
     */
    override fun getTabContent(): String {
        // Missing view-model values are formatted as "".
        return ResUtils.getFormattedString(R.string.share_user_account_content_order,
            viewModel?.nickname ?: "", viewModel?.accountIndex?:"", viewModel?.serverName?:"")
    }

    /**
     * 接口：返回tab的标题，用于分享内容生成
     */
    override fun getTabTitle(): String {
        return ResUtils.getFormattedString(R.string.share_user_account_title_order,
            viewModel?.nickname ?: "", viewModel?.accountIndex?:"")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every attached child receives the result, whether or not it is visible or made the
        // request.
        childFragmentManager.fragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    interface ShowPositionOrderCallback{
        /**
         * 数据是否允许展示
         */
        fun showPositionOrder():Boolean?
    }

    /**
     * These initialize during construction, so they exist before initData runs even though
     * declared below it.
     */
    private val fragments = mutableListOf<Fragment>()
    private val titles = mutableListOf<String>()

    override fun switch(
        position: Int,
        canSwitch: Boolean?,
        msg: String,
        content: String
    ) {
        // If activityInstance is null, no tip is shown; otherwise the error tip stays for 3000 ms.
        if(canSwitch == null){
            activityInstance?.let { context->
                createFmTipDialog(context, ResUtils.getString2(R.string.net_error), FmQMUITipDialog.Builder.TYPE_ERROR)?.also { dlg->
                    dlg.showDialogForDuration(3000)
                }
            }
        }else if(!canSwitch){
            showConfirmPopup(msg, content)
        }else{
            // false turns off smooth scrolling, so the page changes without animation.
            binding?.viewPager?.setCurrentItem(position, false)
        }
    }
}
