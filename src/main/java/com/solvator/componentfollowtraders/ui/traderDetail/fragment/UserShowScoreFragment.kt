/*
 * Shows a trader's rating as a score view plus a chart. initData copies the user id and account
 * index from an activity-scoped view model and wires chart feedback. loadData first clears both
 * widgets, then asks the presenter for the score. The presenter's result comes back through
 * getScoreData. Tab title and content strings are formatted from the same view model.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment

import android.os.SystemClock
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.VibratorUtil
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.FragmentUserScoreBinding
import com.solvator.componentfollowtraders.di.component.FragmentComponent
import com.solvator.componentfollowtraders.di.other.UserShowBaseFragment
import com.solvator.componentfollowtraders.presenter.UserShowScorePresenter
import com.solvator.componentfollowtraders.viewModel.usershow.UserShowScoreModel
import com.solvator.componentfollowtraders.viewModel.usershow.UserViewModel
import com.solvator.componentfollowtraders.widget.chart.ChartValueSelectedImpl

class UserShowScoreFragment : UserShowBaseFragment<UserShowScorePresenter, FragmentUserScoreBinding>(), UserShowScorePresenter.View {

    /**
     * Both stay 0 until initData copies them from the view model; getUserId and getAccountIndex
     * return these copies.
     */
    private var userId = 0
    private var accountIndex = 0

    private var userViewModel: UserViewModel? = null

    private fun setupChartValueListener() {
        binding?.chart?.mChartValueSelectedImpl = object : ChartValueSelectedImpl {
            override fun onValueSelected(wrapper: ConstraintLayout) {
                // Selecting a chart value triggers a short vibration (argument 10) as touch
                // feedback.
                VibratorUtil.Vibrate(activityInstance, 10)
            }
        }
    }

    override fun initData() {
        // The fixed key and the activity scope mean any fragment using the same key in this
        // activity gets this same instance.
        userViewModel = ViewModelProviders.of(requireActivity()).get("user_show_view_model", UserViewModel::class.java)
        userViewModel?.let {
            userId = it.uid
            accountIndex = it.accountIndex
        }
        setupChartValueListener()
    }

    override fun injectComponent(selectComponent: FragmentComponent) {
        selectComponent.inject(this)
    }

    override fun backToTop() {
        super.backToTop()
        binding?.scrollView?.run {
            // A synthetic ACTION_DOWN 5 px right of the view's left edge, at y 0, is dispatched
            // before scrollTo so any ongoing touch or fling handling sees a new gesture.
            val motionEvent = MotionEvent.obtain(
                SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                MotionEvent.ACTION_DOWN,
                (binding?.scrollView?.left ?: 0) + 5.0f,
                0f,
                0
            )
            dispatchTouchEvent(motionEvent)
            // The obtained event goes back to the pool here and must not be touched afterwards.
            motionEvent.recycle()
        }
        binding?.scrollView?.scrollTo(0, 0)
        binding?.scrollView?.stopNestedScroll()
    }

    override fun getAccountIndex() = accountIndex

    override fun getScoreData(userShowScoreModel: UserShowScoreModel) {
        binding?.scoreView?.setData(userShowScoreModel)
        binding?.chart?.setData(userShowScoreModel)
    }

    override fun getTabContent() = ResUtils.getFormattedString(
        R.string.share_user_account_content_score,
        userViewModel?.nickname ?: "",
        userViewModel?.accountIndex ?: "",
        userViewModel?.serverName ?: ""
    )

    override fun getTabTitle() = ResUtils.getFormattedString(
        R.string.share_user_account_title_score,
        DoubleUtil.formatDecimal(userViewModel?.ratingScore ?: 0.0, 1),
        userViewModel?.nickname ?: "",
        userViewModel?.accountIndex?: ""
    )

    override fun getUserId() = userId

    override fun getTab() = "score"

    companion object {
        fun newInstance(): UserShowScoreFragment {
            return UserShowScoreFragment()
        }
    }

    override fun onUserInvisible() {
        super.onUserInvisible()
        // Stops the score view's spread animation when this tab is no longer visible.
        binding?.scoreView?.stopSpreadAnimation()
    }

    override fun loadData() {
        // Default score and an empty chart are shown first so stale values are not displayed while
        // the request is pending.
        binding?.scoreView?.showDefaultData()
        binding?.chart?.setData(UserShowScoreModel.empty())
        presenter.loadScore()
    }

    override fun getLayoutId() = R.layout.fragment_user_score

}
