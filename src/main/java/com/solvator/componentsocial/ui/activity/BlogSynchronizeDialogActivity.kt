/*
 * Shows a dialog-style activity with a notice about synchronising a post. The text arrives through
 * the "content" route extra, a checkbox stores a preference flag, and the confirm button closes
 * the activity. Because finish() is overridden, the caller receives RESULT_OK on any close that
 * goes through finish().
 */
package com.solvator.componentsocial.ui.activity

import android.app.Activity
import android.os.Bundle
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SPUtils
import com.solvator.basiclib.base.BaseActivity
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.componentsocial.R
import kotlin.jvm.JvmField

/**
 * 帖子同步通知弹窗
 */
@Route(path = "/social/blog_synchronize_dialog_act")
class BlogSynchronizeDialogActivity : BaseActivity<EPresenter>() {

    /**
     * Filled from the "content" intent extra by the generated ISyringe for this activity. It stays
     * null if the extra is absent.
     */
    @Autowired
    @JvmField
    var content: String? = null

    override fun getContentViewOrResId() = R.layout.dialog_blog_synchronize

    override fun useEventBus() = false

    override fun createPresenter() = EPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null content simply leaves the TextView empty.
        findViewById<TextView>(R.id.content).text = content

        findViewById<AppCompatCheckBox>(R.id.checkbox).setOnCheckedChangeListener { compoundButton, isChecked ->
            saveNotificationSwitch(compoundButton, isChecked)
        }

        findViewById<TextView>(R.id.confirm).setOnClickListener {
            finish()
        }
    }

    /**
     * Setting the result here rather than in the confirm handler makes every finish() call,
     * confirm included, report RESULT_OK.
     */
    override fun finish() {
        setResult(Activity.RESULT_OK)
        super.finish()
    }

    private fun saveNotificationSwitch(compoundButton: CompoundButton, isChecked: Boolean) {
        val spUtil = SPUtils.getInstance()
        // The stored value is the inverse of the checkbox. Ticking it saves false and unticking
        // saves true, and only the last toggle persists.
        spUtil.put("add_blog_synchronize_notification", !isChecked)
    }

}
