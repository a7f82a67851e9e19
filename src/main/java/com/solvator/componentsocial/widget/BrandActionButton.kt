/*
 * A horizontal row of brand-page actions: a follow control, a chat button and an open-account
 * sign. setConnectButton records the broker's user id and wires the account sign. setAttention
 * then chooses which follow control to show, or hides every control when the broker is the current
 * user. Because that check compares against brokerUserId, which stays 0 until setConnectButton
 * runs, setConnectButton should be called first. Clicks on either follow control hand
 * attentionStatus to the listener set with setButtonOnClickListener.
 */
package com.solvator.componentsocial.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.bridge.ServiceBridgeManager
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.im.ImHelper
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.response.BrokerBrandTopModel
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.webview.WebviewUrlHelper
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.LayoutBrandButtonWrapperBinding

class BrandActionButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the inflated views become children of this layout itself.
     */
    private val binding: LayoutBrandButtonWrapperBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.layout_brand_button_wrapper, this, true
        )
    /**
     * This is 0 until setConnectButton sets it. Both the chat target and the self-check in
     * setAttention read it.
     */
    private var brokerUserId = 0
    /**
     * Holds the last status given to setAttention. Callers can read it, but only setAttention
     * writes it.
     */
    var attentionStatus = 0
        private set
    private var buttonOnClickListener: ((Int) -> Unit)? = null
    init {
        orientation = HORIZONTAL
        initListeners()
    }

    private fun initListeners() {
        // The listener receives the status as it stands at click time. The follow text button
        // below does the same.
        binding.ivAttentioned.setOnClickWithInterval {
            buttonOnClickListener?.invoke(attentionStatus)
        }
        binding.ivToChat.setOnClickWithInterval {
            // Opens a chat with the broker, using the id converted by ImHelper.toWfcUserId.
            ActivityRouterHelper.openChatByType(ImHelper.toWfcUserId(brokerUserId), 0)
        }
        binding.tvFollowBrand.setOnClickWithInterval {
            buttonOnClickListener?.invoke(attentionStatus)
        }
    }

    fun setButtonOnClickListener(listener: (Int) -> Unit) {
        buttonOnClickListener = listener
    }

    fun setAttention(status: Int) {
        attentionStatus = status
        // On the user's own brand page all three controls are hidden. The status is still stored,
        // but it is not shown. ivToChat's visibility is changed only on this path.
        if (brokerUserId == UserManager.getUserId()) {
            binding.ivAttentioned.visibility = View.GONE
            binding.tvFollowBrand.visibility = View.GONE
            binding.ivToChat.visibility = View.GONE
            return
        }
        when (status) {
            // Statuses 1 and 2 show the icon with different images, while 3 and 4 show the text
            // follow button instead. Any other value leaves visibility as it was.
            1 -> {
                binding.ivAttentioned.visibility = View.VISIBLE
                binding.ivAttentioned.setBackgroundResource(R.mipmap.icon_mutual_concern)
                binding.tvFollowBrand.visibility = View.GONE
            }
            2 -> {
                binding.ivAttentioned.visibility = View.VISIBLE
                binding.ivAttentioned.setBackgroundResource(R.mipmap.icon_broker_attention)
                binding.tvFollowBrand.visibility = View.GONE
            }
            3 -> {
                binding.ivAttentioned.visibility = View.GONE
                binding.tvFollowBrand.visibility = View.VISIBLE
            }
            4 -> {
                binding.ivAttentioned.visibility = View.GONE
                binding.tvFollowBrand.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Only brandType 1 with a non-null brokerInfo wires the account sign. In every other case only
     * brokerUserId is updated.
     */
    fun setConnectButton(it: BrokerBrandTopModel) {
        brokerUserId = it.userId
        it.brokerInfo?.let { brokerInfo ->
            if (it.brandType == 1) {
                val brokerIdText = brokerInfo.brokerId.toString()
                // joinToString uses its default ", " separator between sub-broker ids.
                val subBrokerIdsText = brokerInfo.subBrokerIds.joinToString()
                val isSureOpenAccount = it.accountConnectSetting?.isEnable == true
                        && brokerInfo.brokerIdHasOpenAccountEnable > 0 && brokerInfo.brokerIdHasBindAccountEnable > 0
                val isMaybeOpenAccount =
                    brokerInfo.brokerIdHasBindAccountEnable > 0
                val isOpenDemoAccount = it.accountConnectSetting?.isEnable == true &&
                        brokerInfo.brokerIdHasOpenAccountEnable > 0

                // The sign becomes visible when the bind flag is above 0, or when the setting is
                // enabled and the open flag is above 0. Nothing here hides it, so a sign shown by
                // an earlier call stays visible.
                if(isSureOpenAccount){
                    binding.tvAddSign.visibility = View.VISIBLE
                } else if(isMaybeOpenAccount){
                    binding.tvAddSign.visibility = View.VISIBLE
                } else if (isOpenDemoAccount){
                    binding.tvAddSign.visibility = View.VISIBLE
                }

                // Each call replaces the click handler. The handler logs a tracking event, then
                // opens the broker URL built from the id strings captured above.
                binding.tvAddSign.setOnClickWithInterval {
                    ServiceBridgeManager.trackBridge?.fireBaseTrackEvent("app_click", "open_account", "brand_page_top")
                    WebviewUrlHelper.openUrl(context, 54002001, UrlManager.getBrokerUrl(brokerIdText, subBrokerIdsText), "", false, null)
                }
            }
        }
    }
}
