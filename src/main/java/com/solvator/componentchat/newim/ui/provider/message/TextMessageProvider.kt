/*
 * Binds plain text chat messages for both the sent and the received layouts. convertContent
 * filters and formats the raw text with StringFormatHelper, adds emotions, and lays a shared
 * no-underline span over the result. It routes link taps to WebviewUrlHelper, then fills a quote
 * block from quoteInfo. Long-pressing the content text opens the message menu, whose clip entry
 * copies the text and shows a toast when an activity is reachable. The class is open so other
 * providers can extend this binding.
 */
package com.solvator.componentchat.newim.ui.provider.message

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.im.message.FMTextMessageContent
import com.solvator.basiclib.utils.CustomToastUtils
import com.solvator.basiclib.utils.StringFormatHelper
import com.solvator.basiclib.webview.WebviewUrlHelper
import com.solvator.basiclib.widget.span.NoUnderlineColorSpan
import com.solvator.basiclib.widget.textview.EllipsizingTextView
import com.solvator.basiclib.widget.textview.LinkTextViewMovementMethod
import com.solvator.componentchat.R
import com.solvator.componentchat.newim.annotation.MessageMenuItem
import com.solvator.componentchat.newim.model.datamodel.UiMessageDataModel
import com.solvator.componentchat.newim.ui.adpter.MessageContentAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class TextMessageProvider : NormalMessageContentProvider() {
    /**
     * One span instance is reused for every bound text instead of being allocated on each bind.
     */
    private val noUnderlineSpan = NoUnderlineColorSpan()

    init {
        // Registers the content text view for child long clicks so that onChildLongClick receives
        // them.
        addChildLongClickViewIds(R.id.contentTextView)
    }

    override fun getSendLayoutId(): Int {
        return R.layout.conversation_item_text_send
    }

    override fun getReceiveLayoutId(): Int {
        return R.layout.conversation_item_text_receive
    }

    override val itemViewType: Int
        get() = 1

    /**
     * The tag "clip" ties this action to the title and icon returned by getMenuItemTitle.
     */
    @MessageMenuItem(confirm = false, priority = 1, tag = "clip")
    fun copyMessage(itemView: View?, message: UiMessageDataModel) {
        val clipboard =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        // Non-text content copies an empty string, so the clipboard is still overwritten.
        clipboard.setPrimaryClip(
            ClipData.newPlainText(
                "wfc_im_tag_",
                (message.message?.content as? FMTextMessageContent)?.content ?: ""
            )
        )
        ((getAdapter() as? MessageContentAdapter)?.fragment?.activityInstance)?.let {
            // The toast appears only when the adapter is a MessageContentAdapter whose fragment
            // has an activity; the copy happens regardless.
            CustomToastUtils.showCustomShortView(it, ResUtils.getString2(R.string.chat_followme_copy_tip))
        }
    }

    override fun getMenuItemTitle(context: Context?, tag: String?): Pair<String, Int> {
        return if (tag == "clip") {
            Pair(ResUtils.getString2(R.string.copy), R.mipmap.im_copy)
        } else super.getMenuItemTitle(context, tag)
    }

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun convertContent(helper: BaseViewHolder, uiMessage: UiMessageDataModel) {
        val content = uiMessage.message?.content
        if (content is FMTextMessageContent) {
            helper.getViewOrNull<TextView>(R.id.contentTextView)?.let {
                // A null body becomes empty text, so the view is cleared instead of keeping
                // earlier content.
                val source = content.content ?: ""
                val filterList = ArrayList<String>()
                filterList.add("7")
                filterList.add("8")
                filterList.add("21")
                // The filtered string is formatted next, only its formatedContent is kept, and
                // emotions are inserted into that builder before it is assigned to the view.
                val result = StringFormatHelper.filterFml(source, filterList)
                val formatResult = StringFormatHelper.formatDataWithoutLink(result, true, true)
                val sss = SpannableStringBuilder(formatResult.formatedContent)
                StringFormatHelper.addEmotions(sss)
                it.text = sss

                // apply the no-underline span over the whole text
                val text = it.text
                if (text is Spannable) {
                    val spannable = it.text as? Spannable
                    spannable?.setSpan(
                        noUnderlineSpan,
                        0,
                        it.text.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                // openLink launches the URL and returns true, which reports the tap as handled.
                it.movementMethod = LinkTextViewMovementMethod { url, _ ->
                    return@LinkTextViewMovementMethod openLink(url)
                }
            }


            // The quote preview is capped at four lines: the sender name in bold on its own line,
            // then the digest.
            helper.getView<EllipsizingTextView>(R.id.refTextView).maxLines = 4
            val strategy = SpanUtils()
            helper.setText(
                R.id.refTextView,
                strategy
                    .appendLine("${content.quoteInfo?.userDisplayName ?: ""}:")
                    .setBold()
                    .append(content.quoteInfo?.messageDigest ?: "")
                    .create()
            )
            // The quote container and its text hide together when the uid is not positive or the
            // digest is blank; for example, uid 0 with digest "hi" still hides both.
            helper.setGone(
                R.id.cl_ref,
                (content.quoteInfo?.messageUid ?: 0L) <= 0L || content.quoteInfo?.messageDigest.isNullOrBlank()
            )
            helper.setGone(
                R.id.refTextView,
                (content.quoteInfo?.messageUid ?: 0L) <= 0L || content.quoteInfo?.messageDigest.isNullOrBlank()
            )
        }
    }

    override fun onChildLongClick(
        helper: BaseViewHolder,
        view: View,
        data: UiMessageDataModel,
        position: Int
    ): Boolean {
        // Only the content text view opens the menu and consumes the click; other children fall
        // back to the parent's handling.
        return if (view.id == R.id.contentTextView) {
            showLongClickMenu(helper, view, data)
            true
        } else {
            super.onChildLongClick(helper, view, data, position)
        }
    }
    private fun openLink(url: String): Boolean {
        WebviewUrlHelper.launchUrl(context, url)
        return true
    }
}
