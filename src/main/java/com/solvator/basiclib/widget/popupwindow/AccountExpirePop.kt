/*
 * Shows a bottom popup that tells the user about an account state and, depending on a type code,
 * offers either a single acknowledge button or a cancel button plus a button that opens the
 * account-opening web page. Callers set title, button texts, hint and type through chained
 * setters, and onCreate applies them once to the inflated views. Because the values are only read
 * in onCreate, the setters must be called before the popup is created for their values to appear.
 * Every button click dismisses the popup.
 */
package com.solvator.basiclib.widget.popupwindow

import android.content.Context
import android.view.View
import android.widget.TextView

import com.solvator.basiclib.R
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.bridge.ServiceBridgeManager
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView

class AccountExpirePop(context: Context) : BottomPopupView(context), View.OnClickListener {

    private var tvHint: TextView? = null
    private var tvCancel: TextView? = null
    private var tvAddSignal: TextView? = null
    private var tvKnow: TextView? = null
    private var tvTitle: TextView? = null
    /**
     * Selects which hint and buttons are shown, using the companion constants; a value outside 0
     * to 3 leaves the hint text and button visibility as the layout defines them.
     */
    private var type = 0

    /**
     * Custom hint text, used only by types 2 and 3; when blank those types fall back to the
     * create-account string resource.
     */
    private var hit = ""
    private var title = ""
    private var sure = ""
    private var cancel = ""


    /**
     * Types 0 and 1 show only the acknowledge button, while types 2 and 3 show cancel and
     * open-account instead; 2 and 3 currently render identically.
     */
    companion object {
        const val POP_TYPE_ACCOUNT_AVAILABLE_ORDER = 0
        const val POP_TYPE_ACCOUNT_AVAILABLE_TRADE = 1
        const val POP_TYPE_ACCOUNT_NOT_AVAILABLE_TRADE = 2
        const val POP_TYPE_ACCOUNT_NOT_AVAILABLE_ORDER = 3
    }

    override fun getImplLayoutId() = R.layout.trade_layout_account_expire

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_account_expire_cancel -> {
                dismiss()
            }
            // Order matters: the tracking event is sent first, then the web page is opened, and
            // the popup is dismissed last.
            R.id.tv_account_expire_add_signal -> {
                ServiceBridgeManager.trackBridge?.fireBaseTrackEvent(
                    "app_click",
                    "open_account",
                    "user_page_top_subscribe_popup"
                )
                ActivityRouterHelper.openOpenAccountWeb(context)
                dismiss()
            }
            R.id.tv_account_expire_know -> {
                dismiss()
            }
        }
    }

    /**
     * Looks up the views, wires the three buttons to this listener and then applies the stored
     * strings and type.
     */
    override fun onCreate() {
        super.onCreate()
        tvHint = findViewById(R.id.tv_account_expire_hint)
        tvCancel = findViewById(R.id.tv_account_expire_cancel)
        tvAddSignal = findViewById(R.id.tv_account_expire_add_signal)
        tvKnow = findViewById(R.id.tv_account_expire_know)
        tvTitle = findViewById(R.id.tv_title)
        tvCancel?.setOnClickListener(this)
        tvAddSignal?.setOnClickListener(this)
        tvKnow?.setOnClickListener(this)
        // Blank strings are skipped, so the layout's default texts stay in place unless a setter
        // supplied non-blank text.
        if (title.isNotBlank()) {
            tvTitle?.text = title
        }
        if (sure.isNotBlank()) {
            tvAddSignal?.text = sure
        }
        if (cancel.isNotBlank()) {
            tvCancel?.text = cancel
        }
        // Example: type 1 sets the agreement change-account hint, shows tvKnow and hides both
        // tvCancel and tvAddSignal.
        when (type) {
            POP_TYPE_ACCOUNT_AVAILABLE_ORDER -> {
                tvHint?.text = ResUtils.getString2(R.string.trade_account_expire_pop_available_hint)
                tvKnow?.visibility = View.VISIBLE
                tvCancel?.visibility = View.GONE
                tvAddSignal?.visibility = View.GONE

            }
            POP_TYPE_ACCOUNT_AVAILABLE_TRADE -> {
                tvHint?.text =
                    ResUtils.getString2(R.string.trade_activity_trade_agreement_content_change_account)
                tvKnow?.visibility = View.VISIBLE
                tvCancel?.visibility = View.GONE
                tvAddSignal?.visibility = View.GONE
            }
            POP_TYPE_ACCOUNT_NOT_AVAILABLE_TRADE -> {
                if (hit.isNotBlank()) {
                    tvHint?.text = hit
                } else {
                    tvHint?.text =
                        ResUtils.getString2(R.string.trade_activity_trade_agreement_content_create_account)
                }
                tvKnow?.visibility = View.GONE
                tvCancel?.visibility = View.VISIBLE
                tvAddSignal?.visibility = View.VISIBLE
            }
            POP_TYPE_ACCOUNT_NOT_AVAILABLE_ORDER -> {
                if (hit.isNotBlank()) {
                    tvHint?.text = hit
                } else {
                    tvHint?.text =
                        ResUtils.getString2(R.string.trade_activity_trade_agreement_content_create_account)
                }
                tvKnow?.visibility = View.GONE
                tvCancel?.visibility = View.VISIBLE
                tvAddSignal?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Each setter only stores its value and returns this for chaining.
     */
    fun setTitle(title: String): AccountExpirePop? {
        this.title = title
        return this
    }

    fun setSure(sure: String): AccountExpirePop? {
        this.sure = sure
        return this
    }

    fun setCancel(cancel: String): AccountExpirePop? {
        this.cancel = cancel
        return this
    }

    fun setHit(hit: String): AccountExpirePop? {
        this.hit = hit
        return this
    }

    fun setType(type: Int): AccountExpirePop? {
        this.type = type
        return this
    }
}
