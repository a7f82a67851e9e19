/*
 * Handles the brand follow button on BrokerBrandNewActivity. For any state other than 3 or 4, it
 * asks for confirmation before calling attentionBrand(2, themeId). States 3 and 4 call
 * attentionBrand(1, themeId) at once, with no dialog.
 */
package com.solvator.componentsocial.ui.activity.broker

import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.showConfirmDialog
import com.solvator.componentsocial.R

class BrokerBrandNewActivityAttentionAction (private val attentionState: Int,
    private val activity: BrokerBrandNewActivity, private val themeId: String) : () -> Unit {
        companion object {
            @JvmStatic
            private fun onAttentionCancelConfirmed(activity: BrokerBrandNewActivity, themeId: String) {
                // This is passed only as the dialog's onConfirm callback, so nothing is sent until
                // the user confirms.
                activity.presenter.attentionBrand(2, themeId)
            }
        }
        override fun invoke() {
            if (attentionState != 3 && attentionState != 4) {
                showConfirmDialog(activity, ResUtils.getString(R.string.social_brand_attention_broker_cancel), onConfirm = { onAttentionCancelConfirmed(activity, themeId) })
            } else {
                activity.presenter.attentionBrand(1, themeId)
            }
        }
    }
