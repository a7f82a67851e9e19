/*
 * Shows a centered popup with the privacy agreement text, where two placeholders in a string
 * template become colored, tappable links and two buttons report the user's choice.
 * initPopupContent finds the views, then builds the linked text once and puts it in the content
 * view; if building throws, a plain formatted version is shown instead. Each link opens a web page
 * when its URL is non-blank, otherwise it flashes a timeout tip. A click on either button calls
 * the listener with whether "agree" was tapped, then dismisses the popup.
 */
package com.solvator.followme.ui.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.expand.qmui.createFmTipDialog
import com.solvator.basiclib.expand.qmui.showDialogForDuration
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.webview.NormalWebActivity
import com.solvator.basiclib.widget.popupwindow.xpop.CenterPopupView
import com.solvator.followme.R
import io.reactivex.Observable

class PrivacyAgreementPopupView(context: Context) : CenterPopupView(context), View.OnClickListener {

    override fun getImplLayoutId(): Int {
        return R.layout.privacy_agreement_dialog
    }

    private var agreeView: TextView? = null
    private var cancelView: TextView? = null

    private var contentView: TextView? = null

    /**
     * Gets the popup and true only when the clicked view is the agree view; any other click passes
     * false.
     */
    var listener: ((PrivacyAgreementPopupView, Boolean) -> Unit)? = null

    @SuppressLint("CheckResult")
    override fun initPopupContent() {
        super.initPopupContent()
        agreeView = findViewById(R.id.tv_agree)
        cancelView = findViewById(R.id.tv_cancel)
        contentView = findViewById(R.id.tv_content)
        cancelView?.setOnClickListener(this)
        agreeView?.setOnClickListener(this)
        // ClickableSpan taps are only delivered when the TextView uses LinkMovementMethod; the
        // transparent highlight hides the background flash on a tapped link.
        contentView?.movementMethod = LinkMovementMethod.getInstance()
        contentView?.highlightColor = ResUtils.getColor(android.R.color.transparent)

        val view = this
        // No scheduler is given, so map and subscribe run synchronously inside initPopupContent;
        // any exception while building the spans goes to the error callback.
        Observable.just("").map { buildAgreementText(view, it) }
            .subscribe({
                applyText(view, it)
            }, { error ->
                showFallbackText(this, error)
            })
    }

    // Replaces the %1$s / %2$s placeholders with clickable links
    private fun buildAgreementText(view: PrivacyAgreementPopupView, text: String): SpannableStringBuilder {
        // The template string still holds its literal placeholders here, so their positions can be
        // found in the built text.
        val builder = SpanUtils()
            .append(ResUtils.getString(R.string.privacy_agreement))
            .create()
        // Each placeholder is four characters, so a match at index 10 replaces 10 until 14; a
        // missing placeholder gives -1 and replace throws, which sends control to the fallback
        // text.
        builder.replace(
            builder.indexOf("%1\$s"),
            builder.indexOf("%1\$s") + 4,
            SpanUtils()
            .append(ResUtils.getString(R.string.privacy_agreement2))
            .setForegroundColor(ResUtils.getColor(R.color.color_ff7241))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val url = UrlManager.getItemUrl("terms-service")
                    // A blank URL shows the timeout tip for 1000 ms instead; nothing appears if
                    // the popup's context is not an Activity.
                    if (url.isNotBlank()) {
                        NormalWebActivity.openWebPageWithCode(url, 54501001)
                    } else {
                        (view.context as? Activity)?.createFmTipDialog(
                            msg = ResUtils.getString(R.string.connected_timeout),
                            iconType = 3
                        )?.showDialogForDuration(1000)
                    }
                }

                // Drops the underline and shadow so the link is marked only by its foreground
                // color.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.clearShadowLayer()
                }
            })
            .create()
        )
        // The index is searched again because the first replacement has shifted the positions in
        // the text.
        builder.replace(
            builder.indexOf("%2\$s"),
            builder.indexOf("%2\$s") + 4,
            SpanUtils()
                .append(ResUtils.getString(R.string.privacy_agreement3))
                .setForegroundColor(ResUtils.getColor(R.color.color_ff7241))
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val url = UrlManager.getPrivacyUrl()
                        if (url.isNotBlank()) {
                            NormalWebActivity.openWebPageWithCode(url, 400010)
                        } else {
                            (view.context as? Activity)?.createFmTipDialog(
                                msg = ResUtils.getString(R.string.connected_timeout),
                                iconType = 3
                            )?.showDialogForDuration(1000)
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        ds.clearShadowLayer()
                    }
                })
                .create()
        )
        return builder
    }

    private fun applyText(view: PrivacyAgreementPopupView, builder: SpannableStringBuilder) {
        view.contentView?.text = builder
    }

    private fun showFallbackText(view: PrivacyAgreementPopupView, error: Throwable) {
        error.printStackTrace()
        // The fallback fills the template with the two link texts as plain strings, so nothing in
        // it is tappable.
        view.contentView?.text = ResUtils.getFormattedString(
            R.string.privacy_agreement,
            ResUtils.getString(R.string.privacy_agreement2),
            ResUtils.getString(R.string.privacy_agreement3)
        )
    }

    /**
     * Returns this so the listener can be set while chaining the popup.
     */
    fun withListener(listener: (PrivacyAgreementPopupView, Boolean) -> Unit): PrivacyAgreementPopupView {
        this.listener = listener
        return this
    }

    override fun onClick(v: View) {
        // Both buttons notify the listener first and then close the popup.
        listener?.invoke(this, v.id == R.id.tv_agree)
        dismiss()
    }

}
