/*
 * Holds one product entry for display. Only title and id are constructor properties, so equals,
 * hashCode and copy see just those two; status and display fields are mutable properties set
 * afterward. updateStatus stores the raw status string and turns it into a numeric state.
 */
package com.solvator.componentuser.model

data class MineMAMProductViewModel(
    var title: String,
    var id: Int
) {
    companion object {
        /**
         * STATE_WAITING is also used for non-trade "Reviewing" and "Pending".
         */
        val STATE_WAITING = 1
        val STATE_REVIEWING_TRADE = 2
        val STATE_PENDING_TRADE = 3
        val STATE_TRADING = 4
        val STATE_SETTLING = 5
    }

    var statusCode: Int = 0
    var productName: String? = null
    var tradeType: String? = null
    var startTime: String? = null
    var price: String? = null
    var coverUrl: String? = null
    var logoUrl: String? = null
    var detailUrl: String? = null
    var shareUrl: String? = null
    var qrCodeUrl: String? = null
    var remark: String? = null
    var category: String? = null
    var brief: String? = null
    var ownerName: String? = null
    var ownerAvatar: String? = null
    var subtitle: String? = null
    var highlight: String? = null
    var priceText: String? = null
    var unitText: String? = null
    var statusText: String? = null
    var timestamp: Long = 0L
    var selected: Boolean = false
    var statusType: String? = null
    var count: Int = 0

    /**
     * A null statusType clears statusType but keeps the old statusCode, and unknown strings give
     * 0. For example, "Pending" gives 1 when isTrade is false and 3 when it is true.
     */
    fun updateStatus(statusType: String?, isTrade: Boolean) {
        this.statusType = statusType
        statusType?.let {
            statusCode = when (it) {
                "Reviewing" -> if (isTrade) STATE_REVIEWING_TRADE else STATE_WAITING
                "Pending" -> if (isTrade) STATE_PENDING_TRADE else STATE_WAITING
                "Trading" -> STATE_TRADING
                "Settling" -> STATE_SETTLING
                else -> 0
            }
        }
    }
}
