/*
 * Hosts one child fragment, supplied by the social bridge, inside fl_container and passes tab and
 * back-to-top calls through to it. newInstance stores the user id and account role in the
 * arguments. initData reads them back, gets the activity-scoped UserViewModel for the nickname and
 * signature, and then adds the child. getTab, getTabContent and getTabTitle return the child's
 * TabCallback values, or "" when there is no child or it is not a TabCallback.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.solvator.basiclib.bridge.ServiceBridgeManager
import com.solvator.basiclib.callback.BackToTopCallBack
import com.solvator.basiclib.callback.TabCallback
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.FragmentUserPageMainBinding
import com.solvator.componentfollowtraders.di.component.FragmentComponent
import com.solvator.componentfollowtraders.di.other.UserShowBaseFragment
import com.solvator.componentfollowtraders.ui.traderDetail.activity.OnDataCallback
import com.solvator.componentfollowtraders.ui.traderDetail.activity.OnSwitchTabListener
import com.solvator.componentfollowtraders.viewModel.usershow.UserViewModel

/**
 * my:我的页面
 * your:TA的页面
 * 主页（TabHome）
 */
class UserShowHomeFragment :
    UserShowBaseFragment<EPresenter, FragmentUserPageMainBinding>(),
    OnDataCallback {


    companion object {
        /**
         * The two bundle keys must match the ones read in initData; omitted parameters are stored
         * as 0.
         */
        fun newInstance(mUserId: Int = 0, accountRole: Int = 0): UserShowHomeFragment {
            val fragment = UserShowHomeFragment()
            val bundle = Bundle()
            bundle.putInt("CONTENT_PARAMETER", mUserId)
            bundle.putInt("CONTENT_PARAMETER_2", accountRole)
            fragment.arguments = bundle
            return fragment
        }
    }

    var userId: Int = 0

    var accountRole: Int = 0

    private var switchTabListener: OnSwitchTabListener? = null

    private fun initListeners() {



    }

    private fun prepareView() {
    }

    /**
     * 获取账户的数据
     */
    override fun getAccountData() {
    }




    private var viewModel: UserViewModel? = null

    var mainFragment: Fragment? = null

    /**
     * If the container already holds a fragment, such as one restored by the child manager after
     * recreation, it is reused and the method returns early, so no second copy is added.
     */
    private fun addMainFragment() {
        childFragmentManager.findFragmentById(R.id.fl_container)?.let {
            mainFragment = it
            return
        }
        // A null bridge leaves mainFragment null and nothing is added; missing view-model fields
        // are passed as "".
        mainFragment = ServiceBridgeManager.socialBridge?.getUserMainFragment(
            userId, accountRole, 1,
            viewModel?.nickname?:"", viewModel?.signature?:"")
        mainFragment?.let {
            val ft = childFragmentManager.beginTransaction()
            ft.add(R.id.fl_container, it)
            // commitAllowingStateLoss lets the add run even after state is saved, but such a
            // transaction is not kept in the saved state.
            ft.commitAllowingStateLoss()
        }
    }

    override fun initData() {
        prepareView()
        // These reads and the view-model lookup must come before addMainFragment, because it
        // passes userId, accountRole and the view-model fields.
        userId = arguments?.getInt("CONTENT_PARAMETER")?:0
        accountRole = arguments?.getInt("CONTENT_PARAMETER_2")?:0
        // The key matches the one in UserShowOrderFragment, so both fragments share one
        // activity-scoped instance.
        viewModel = ViewModelProviders.of(requireActivity())["user_show_view_model", UserViewModel::class.java]
        addMainFragment()
        initListeners()
    }

    override fun injectComponent(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    /**
     * After the base handling, the call reaches the child only if it implements BackToTopCallBack.
     */
    override fun backToTop() {
        super.backToTop()
        (mainFragment as? BackToTopCallBack)?.backToTop()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_user_page_main
    }

    override fun loadData() {

    }

    /**
     * 接口：是否禁用自动加载
     */
    override fun isAutoLoadDisabled(): Boolean {
        return false
    }

    override fun onAccountChanged() {
    }

    /**
     * 接口：返回当前fragment代表的tab类型
     */
    override fun getTab(): String {
        return (mainFragment as? TabCallback)?.getTab() ?: ""
    }

    /**
     * 接口：返回tab的内容，用于分享内容生成
     */
    override fun getTabContent(): String {
        return (mainFragment as? TabCallback)?.getTabContent() ?: ""
    }

    /**
     * 接口：返回tab的标题，用于分享内容生成
     */
    override fun getTabTitle(): String {
        return (mainFragment as? TabCallback)?.getTabTitle() ?: ""
    }
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The listener is kept only when the host activity implements OnSwitchTabListener;
        // otherwise it stays null.
        if(activity is OnSwitchTabListener){
            switchTabListener = activity
        }
    }
}
