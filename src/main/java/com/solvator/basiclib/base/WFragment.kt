/*
 * Base fragment with data binding that can create its view in three ways. If auto load is not
 * disabled, createContentView inflates synchronously, and onActivityCreated then calls
 * onViewInflated and initData. Otherwise it returns an empty FrameLayout. That placeholder is
 * filled either at once by async inflation (when lazy load is disabled too) or later by
 * tryLazyLoad. The viewAvailable flag marks the layout as inflated so later tryLazyLoad calls do
 * not inflate it again. Each inflation path then runs onViewInflated, EventBus registration and
 * initData. isAutoLoadDisabled returns true here, so by default the placeholder route is taken.
 */
package com.solvator.basiclib.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showDialogForDurationWithListener
import com.solvator.basiclib.mvp.base.IPresenter
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.utils.LogUtils
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.utils.dynamic.AsyncLayoutInflater
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import org.greenrobot.eventbus.EventBus

/**
 * desc   : 包含databinding
 */
abstract class WFragment<P : IPresenter, B : ViewDataBinding> : BaseFragment<P>(), IView {

    /**
     * binding stays null until one of the inflation paths completes, and stays null if async
     * inflation finds the fragment already gone.
     */
    var binding: B? = null
    /**
     * Holds the view returned from onCreateView. tryLazyLoad inflates the layout into it as the
     * parent.
     */
    var rootView2: View? = null
    /**
     * Saved for tryLazyLoad, which force-unwraps it, so createContentView must have run first.
     */
    var inflater: LayoutInflater? = null
    /**
     * 异步加载View
     */
    private fun inflateViewAsync(root: View, container: ViewGroup?) {
        val start = System.currentTimeMillis()
        LogUtils.e("WFragment异步加载View开始==" + this.javaClass.simpleName)

        // Inflation finishes later in the callback. Until then the fragment shows only the empty
        // placeholder.
        AsyncLayoutInflater(context).inflate(
            getLayoutId(), container) { view: View, resid: Int, parent: ViewGroup? ->
            LogUtils.e(
                "WFragment异步加载View完成==" + (System.currentTimeMillis() - start)
                    .toString() + "==" + this@WFragment.javaClass.simpleName
            )

            // The fragment may have been detached or removed while inflating. The inflated view is
            // then discarded and nothing else runs.
            if (isDetached || isRemoving || mActivity == null) {
                LogUtils.e("WFragment异步加载完成==fragment已经销毁==" + isDetached + this.javaClass.simpleName)
                return@inflate
            }
            (root as ViewGroup).addView(view)
            // bind attaches a binding to the view that is already inflated instead of inflating a
            // second copy.
            binding = DataBindingUtil.bind(view)

            // 设置View可用
            viewAvailable = true

            this.onViewInflated()
            // The isRegistered check prevents registering twice, which EventBus rejects with an
            // exception.
            if (isEventBusEnabled && !EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }

            initData()

            // If the fragment is already visible when inflation finishes, the lazy load is started
            // now.
            if (isVisibleToUser) {
                tryLazyLoad()
            }
        }
    }

    open fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        this.inflater = inflater
        val result: View?

        if (isAutoLoadDisabled) {
            // Placeholder view that fills its parent. It stays empty until async inflation or
            // tryLazyLoad adds the real layout.
            result = FrameLayout(context)
            result.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            //如果是异步加载View
            if (isLazyLoadDisabled) {
                // When lazy load is also disabled, the layout is inflated asynchronously right
                // away. Otherwise the placeholder waits for tryLazyLoad.
                inflateViewAsync(result, container)
            }
        } else {
            // On the synchronous path the view is available at once, and onActivityCreated later
            // calls onViewInflated and initData.
            viewAvailable = true

            // attachToParent is false because the fragment manager adds the returned root itself.
            val viewDataBinding = DataBindingUtil.inflate<B>(inflater, getLayoutId(), container, false)
            binding = viewDataBinding
            result = viewDataBinding?.root
        }
        return result
    }

    @CallSuper
    override fun tryLazyLoad() {
        // The layout is inflated here only once and only when lazy loading is enabled. The async
        // path has already set viewAvailable by the time it gets here.
        if (!viewAvailable && !isLazyLoadDisabled) {
            // 标记View可用
            viewAvailable = true
            val start = System.currentTimeMillis()
            // Inflates straight into the placeholder with attachToParent set to true. If rootView2
            // is not a ViewGroup, the parent is null and the view is not attached.
            binding = DataBindingUtil.inflate(inflater!!, getLayoutId(), rootView2 as? ViewGroup, true)
            // 加载完毕后，调用View可用回调
            onViewInflated()

            if (isEventBusEnabled && !EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }

            initData()
        }

        // super runs on every call, whether or not inflation happened above.
        super.tryLazyLoad()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // 初始化View
        initView()
        attachPresenter()
        // Only the synchronous path reaches this block. The placeholder paths call onViewInflated
        // and initData when their inflation finishes, so each runs once per path.
        if (viewAvailable && !isAutoLoadDisabled) {
            onViewInflated()
            initData()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView2 = createContentView(inflater, container)
        return rootView2
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the reference to the root view once the fragment is destroyed.
        rootView2 = null
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun showErrorDialog(msg: String, during: Long, dismissListener: () -> Unit) {
        showDialogForDurationWithListener(createTipDialog(mActivity, msg, 3), during, dismissListener)
    }

    override fun showMessage(msg: String) {
        // Unlike WActivity, empty messages are passed on to the toast.
        ToastUtils.show(msg)
    }

    override fun showSuccessDialog(msg: String, during: Long, dismissListener: () -> Unit) {
        showDialogForDurationWithListener(createTipDialog(mActivity, msg, 2), during, dismissListener)
    }

    override fun getContext(): RxAppCompatActivity {
        return mActivity
    }


    /**
     * Clears a cache of views looked up by id, for subclasses that keep one.
     */
    open fun clearViewCache() {
    }

    /**
     * Looks up a view of this fragment by id; subclasses may answer from a cache.
     */
    open fun findCachedView(id: Int): View? {
        // Returns null before the view exists or after it has been destroyed.
        return view?.findViewById(id)
    }

    /**
     * ViewDataBinding构造完成了


     */
    open fun onViewInflated() {

    }

    /**
     * 是否使用EventBus，默认false
     *
     */
    override fun isEventBusEnabled(): Boolean {
        // Subclasses return true to be registered with EventBus once their layout is inflated.
        return false
    }

    override fun isAutoLoadDisabled(): Boolean {
        // Returning true makes createContentView take the placeholder route by default.
        return true
    }

    override fun createPresenter(): P? {
        // With no presenter, attachPresenter does nothing.
        return null
    }

    protected open fun attachPresenter() {
        getPresenter()?.attachView(this)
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
