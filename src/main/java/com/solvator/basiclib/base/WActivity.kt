/*
 * Base activity that sets its content through data binding and drives a fixed setup order. The
 * order is initParams, then the base onCreate, then initWidgets, initView, presenter attachment
 * and finally initData. getContentViewOrResId both sets the binding as the content view and
 * returns it, which is what fills mBinding. The dialog and toast methods are WActivity's
 * implementation of IView.
 */
package com.solvator.basiclib.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showDialogForDurationWithListener
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.mvp.base.IPresenter
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.utils.ToastUtils
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity

/**
 * desc   : 包含databinding
 */
abstract class WActivity<P : IPresenter, B : ViewDataBinding> : BaseActivity<P>(), IView {

    /**
     * mBinding is set only in getContentViewOrResId. Reading it, or binding, before then throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var mBinding: B

    /** mBinding under the name most screens read it by. */
    open val binding: B
        get() = mBinding

    override fun getContentViewOrResId(): Any {
        // setContentView inflates the layout from getLayoutId, installs it as the content view and
        // returns its binding.
        mBinding = DataBindingUtil.setContentView(this, getLayoutId())
        return mBinding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initParams()
        // initParams runs before the base onCreate, so anything it sets is ready during base setup
        // and content-view creation.
        super.onCreate(savedInstanceState)
        initWidgets()
        initView()
        // The presenter is attached after the views are set up and before initData, so initData
        // can already call into it.
        attachPresenter()
        initData()
    }

    override fun onDestroy() {
        // releaseResources runs before super.onDestroy, while the views and the binding are still
        // in place.
        releaseResources()
        super.onDestroy()
    }

    override fun showErrorDialog(msg: String, during: Long, dismissListener: () -> Unit) {
        showDialogForDurationWithListener(createTipDialog(this, msg, 3), during, dismissListener)
    }

    override fun showMessage(msg: String) {
        // Empty strings are skipped so no blank toast appears.
        if (msg.isNotEmpty()) {
            ToastUtils.show(msg)
        }
    }

    override fun showSuccessDialog(msg: String, during: Long, dismissListener: () -> Unit) {
        showDialogForDurationWithListener(createTipDialog(this, msg, 2), during, dismissListener)
    }

    override fun getContext(): RxAppCompatActivity {
        return this
    }

    override fun useEventBus(): Boolean {
        return false
    }

    override fun useImmersionBar(): Boolean {
        return true
    }

    private fun attachPresenter() {
        // With no presenter, nothing is attached.
        getPresenter()?.attachView(this)
    }

    open fun initParams() {

    }

    open fun initWidgets() {

    }

    open fun releaseResources() {

    }

    /**
     * Clears a cache of views looked up by id, for subclasses that keep one.
     */
    open fun clearViewCache() {
    }

    /**
     * Looks up a view by id; subclasses may answer from a cache.
     */
    open fun findCachedView(id: Int): View? {
        // The default keeps no cache and looks the view up in the window each time.
        return findViewById(id)
    }

    fun showMessage(msg: Int) {
        // The resource-id overload has no empty check, unlike the string version.
        ToastUtils.show(ResUtils.getString2(msg))
    }

    @LayoutRes
    protected abstract fun getLayoutId(): Int

    /**
     * 初始化 View
     */
    abstract fun initView()

    /**
     * 初始化数据
     */
    abstract fun initData()

}
