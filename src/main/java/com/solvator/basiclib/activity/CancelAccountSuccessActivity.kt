/*
 * Shows the page confirming that an account has been cancelled. The page displays a date 15 days
 * from now, formatted for Chinese or English, inside a description in which the "log in again"
 * phrase is coloured. The confirm button opens the last-login screen and then closes this page.
 */
package com.solvator.basiclib.activity

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.R
import com.solvator.basiclib.base.WActivity
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.databinding.ActivityCancelAccountSuccessBinding
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.utils.MultiLanguageUtil
import java.util.Locale
import java.util.regex.Pattern
import javax.inject.Inject

@Route(name = "账号注销成功", path = "/base/CancelAccountSuccessActivity")
class CancelAccountSuccessActivity :
    WActivity<EPresenter, ActivityCancelAccountSuccessBinding>() {
    @Inject
    lateinit var presenter: EPresenter

    /**
     * Compiles key as a case-insensitive regex and colours only its first match, with the span end
     * taken as start plus key.length. If nothing matches, the text comes back with no styling.
     */
    private fun highlightText(
        key: String,
        fullText: CharSequence,
        color: Int
    ): SpannableString {
        val spannableString = SpannableString(fullText)
        val pattern = Pattern.compile(key, Pattern.CASE_INSENSITIVE)
        val matcher = pattern.matcher(fullText)

        if (matcher.find()) {
            val start = matcher.start()
            val end = start + key.length
            spannableString.setSpan(
                ForegroundColorSpan(color),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spannableString
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_cancel_account_success
    }

    override fun createPresenter(): EPresenter? {
        // Returns null when injection has not yet filled presenter, so reading it never throws an
        // uninitialised-property error.
        return if (::presenter.isInitialized) presenter else null
    }


    override fun initView() {
    }

    override fun initData() {
        // 15 * 24 * 60 * 60 * 1000 = 1,296,000,000 ms, which is 15 days. It fits in an Int before
        // being added to the Long from currentTimeMillis.
        val currentDate = if (MultiLanguageUtil.getInstance().isSimplifiedOrTraditional) {
            TimeUtils.formatDate(
                System.currentTimeMillis() + (15 * 24 * 60 * 60 * 1000),
                "yyyy年M月d日"
            )
        } else {
            TimeUtils.formatDateWithLocale(
                System.currentTimeMillis() + (15 * 24 * 60 * 60 * 1000),
                "dd MMM yyyy",
                Locale.ENGLISH
            )
        }

        binding.tvCancelDesc.text = highlightText(
            ResUtils.getString(R.string.basic_cancel_account_login_again),
            ResUtils.getFormattedString(R.string.basic_cancel_account_desc, currentDate),
            ResUtils.getColor(R.color.color_ff7119)
        )

        binding.tvCancel.setOnClickWithInterval {
            ActivityRouterHelper.openLastLogin(this)
            // finish removes this page so that going back from the login screen does not return to
            // it.
            finish()
        }
    }
}
