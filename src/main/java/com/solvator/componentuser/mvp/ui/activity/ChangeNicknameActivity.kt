/*
 * Lets the user edit their nickname when the current user's nickNameCanChange flag is true, and
 * otherwise shows the nickname read-only. initData fills the views first and then attaches the
 * save listener. Save checks the trimmed text and passes it to SetNickPresenter.setNickName, which
 * answers through jumpToSetAvatar on success or showError on failure. The empty-name check, the
 * length check and the input filter all share one hint view and underline colour, and the filter
 * resets them on each edit it accepts.
 */
package com.solvator.componentuser.mvp.ui.activity

import android.app.Activity
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SPUtils
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.UserActivityChangeNicknameBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.componentuser.mvp.presenter.SetNickPresenter

@Route(path = "/user/change_nick",name = "设置昵称页面")
class ChangeNicknameActivity : MActivity<SetNickPresenter, UserActivityChangeNicknameBinding>(), SetNickPresenter.View {

    private fun initListener() {
        binding.tvSave.setOnClickWithInterval {
            // A tap does nothing unless the flag is exactly true, which also covers getUserCopy
            // returning null.
            if(UserManager.getUserCopy()?.nickNameCanChange == true){
                val nickName = binding.etNickName.text?.trim()?.toString() ?: ""
                when {
                    TextUtils.isEmpty(nickName) -> {
                        binding.tvNameHint.text = ResUtils.getString2(R.string.user_login_set_nickname_empty_hint)
                        binding.tvNameHint.visibility = View.VISIBLE
                        binding.line.setColor(R.color.color_FF7241)
                        return@setOnClickWithInterval
                    }
                    // The limit is inclusive: a 30-character trimmed name is rejected and a
                    // 29-character one passes.
                    nickName.length >= 30 -> {
                        binding.tvNameHint.text = ResUtils.getString2(R.string.user_set_nickname_max_hint)
                        binding.tvNameHint.visibility = View.VISIBLE
                        binding.line.setColor(R.color.color_FF7241)
                        return@setOnClickWithInterval
                    }
                }
                // Only reached when neither branch above returned early.
                requirePresenter().setNickName(nickName)
            }
        }
    }

    override fun injectComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun getLayoutId(): Int = R.layout.user_activity_change_nickname

    override fun initData() {
        initViews()
        initListener()
    }

    private fun initViews() {
        binding.etNickName.setText(UserManager.getUserCopy()?.nickName)
        binding.etNickName.setSelection(UserManager.getUserCopy()?.nickName?.length ?:0)//把光标设置到内容末尾
        binding.tvNickName.text=UserManager.getUserCopy()?.nickName
        // The filter measures the trimmed text already in the field, not the incoming source. Once
        // that text reaches 30 characters it returns "", so insertions are dropped, while
        // deletions still go through because their replacement is empty either way.
        binding.etNickName.filters = arrayOf(object : InputFilter {
            override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
                val nickName = binding.etNickName.text?.trim()?.length ?: 0
                if (nickName >= 30) {
                    binding.tvNameHint.text = ResUtils.getString2(R.string.user_set_nickname_max_hint)
                    binding.tvNameHint.visibility = View.VISIBLE
                    binding.line.setColor(R.color.color_FF7241)
                    return ""
                }
                // Each accepted edit clears an earlier error hint and makes save clickable and
                // opaque again.
                binding.tvNameHint.visibility = View.GONE
                binding.line.setColor(R.color.color_f3f3f3)
                binding.tvSave.alpha = 1.0f
                binding.tvSave.isClickable = true
                return source
            }
        })
        if(UserManager.getUserCopy()?.nickNameCanChange == true){
            binding.tvNickName.visibility=View.GONE
            binding.etNickName.visibility=View.VISIBLE
            binding.etNickName.requestFocus()
        }else
        {
            binding.tvNickName.visibility=View.VISIBLE
            binding.etNickName.visibility=View.GONE
        }
        // A null user leaves save unclickable.
        binding.tvSave.isClickable=UserManager.getUserCopy()?.nickNameCanChange == true
    }

    override fun jumpToSetAvatar() {
        ToastUtils.show(R.string.set_nick_name_success)
        // The saved value is read from the field, trimmed, and has runs of two or more spaces
        // collapsed into one, so "a   b" becomes "a b".
        SPUtils.getInstance().put("last_login_nickname",binding.etNickName.text.toString().trim().replace(" {2,}".toRegex()," "))
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showError(error: String?) {
        // A null or empty message falls back to the generic request-failed text.
        if (!TextUtils.isEmpty(error)) {
            ToastUtils.show(error)
        } else {
            ToastUtils.show(ResUtils.getString2(R.string.request_failed_hint))
        }
    }
}
