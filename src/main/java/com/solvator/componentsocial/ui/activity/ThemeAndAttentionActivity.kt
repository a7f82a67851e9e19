/*
 * Picks one of three fragments from the routed extras and shows it inside a bottom popup built
 * with XPopup. The fields below keep their defaults unless intent extras set them. Dismissing the
 * popup finishes the activity, and the back key dismisses the popup first, so both close together.
 * Found views are cached by id.
 */
package com.solvator.componentsocial.ui.activity

import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.databinding.ActivityThemeAndAttentionBinding
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.widget.CommonBottomPopup
import com.solvator.basiclib.widget.popupwindow.xpop.SimpleCallback
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentsocial.R
import com.solvator.componentsocial.di.component.ActivityComponent
import com.solvator.componentsocial.di.other.MActivity
import com.solvator.componentsocial.di.other.MFragment
import com.solvator.componentsocial.ui.fragment.PraiseListFragment
import com.solvator.componentsocial.ui.fragment.RecordDetailsFragment
import com.solvator.componentsocial.ui.fragment.ThemeAndAttentionFragment
import com.gyf.immersionbar.ImmersionBar
import kotlin.jvm.JvmField

@Route(path = "/social/fansandattention_new",name = "我关注的用户和我关注的粉丝")
class ThemeAndAttentionActivity : MActivity<EPresenter, ActivityThemeAndAttentionBinding>() {

    @JvmField
    @Autowired
    var pageType = 1

    @JvmField
    @Autowired
    var userId = -1

    /**
     * The intent key "pageSourceAct", not "pageSource", fills this field.
     */
    @JvmField
    @Autowired(name = "pageSourceAct")
    var pageSource = ""

    @JvmField
    @Autowired
    var blogId=-1

    @JvmField
    @Autowired
    var accountIndex=-1

    @JvmField
    @Autowired
    var startTime=""

    @JvmField
    @Autowired
    var endTime=""

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_theme_and_attention
    }

    override fun initData() {
        ImmersionBar.with(this).fitsSystemWindows(false).transparentStatusBar().navigationBarColor(com.solvator.basiclib.R.color.white).autoNavigationBarDarkModeEnable(true).init()
        var fragment:MFragment<*, *>
        // An empty pageSource, or any value other than "PraiseList" and "OrderDetails", gives
        // ThemeAndAttentionFragment built from pageType and userId.
        if(TextUtils.isEmpty(pageSource)){
            fragment = ThemeAndAttentionFragment.newInstance(pageType,userId)
        }else{
            // For example, "OrderDetails" builds RecordDetailsFragment from blogId, userId,
            // accountIndex and the start and end times.
            when(pageSource){
                "PraiseList" -> fragment = PraiseListFragment()
                "OrderDetails" -> fragment = RecordDetailsFragment.newInstance(blogId, userId, accountIndex, startTime, endTime)
                else -> fragment = ThemeAndAttentionFragment.newInstance(pageType,userId)
            }
        }
        val popup = CommonBottomPopup(this,fragment,supportFragmentManager)
        // The duration is set on XPopup itself rather than on the builder, and before show is
        // called.
        XPopup.setAnimationDuration(300)
        XPopup.Builder(this)
            .setPopupCallback(object : SimpleCallback() {
                // Every way of dismissing the popup ends here, so the activity is not left open
                // without it.
                override fun onDismiss() {
                    finish()
                }

                // Returning true consumes the back press; the dismiss then reaches onDismiss,
                // which finishes the activity.
                override fun onBackPressed(): Boolean {
                    popup.dismiss()
                    return true
                }
            })
            .dismissOnTouchOutside(true)
            .asCustom(popup)
            .show()
    }

    // Cache of views already looked up by id
    @JvmField
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * After clearing, the next findCachedView call looks each id up again.
     */
    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Only non-null results are cached, so an id with no view is searched again on every call.
     */
    override fun findCachedView(id: Int): View? {
        var view = viewCache[Integer.valueOf(id)]
        if (view == null) {
            val findViewById = findViewById<View>(id)
            view = findViewById
            if (findViewById != null) {
                viewCache[Integer.valueOf(id)] = view
            }
        }
        return view
    }


}
