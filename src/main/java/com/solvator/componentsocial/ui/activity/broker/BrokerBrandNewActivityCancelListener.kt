/*
 * Closes the bottom confirm pop when its cancel button is clicked and does nothing else.
 */
package com.solvator.componentsocial.ui.activity.broker

import com.solvator.basiclib.widget.popupwindow.CustomBottomConfirmNoTitlePop

class BrokerBrandNewActivityCancelListener: CustomBottomConfirmNoTitlePop.OnCancelClickListener {
    override fun setOnCancelClickListener(pop: CustomBottomConfirmNoTitlePop) {
        pop.dismiss()
    }
}
