// Stand-in for the Datadog Android SDK v1 (com.datadog.android, not served by the registry): the
// features switched on and the settings chosen through the builder; nothing acts on them.
package com.datadog.android.core.configuration

class Configuration internal constructor(
    val logsEnabled: Boolean,
    val tracesEnabled: Boolean,
    val crashReportsEnabled: Boolean,
    val rumEnabled: Boolean,
    val firstPartyHosts: List<String>,
    val interactionsTracked: Boolean,
    val longTaskThresholdMs: Long
) {

    class Builder(
        private val logsEnabled: Boolean,
        private val tracesEnabled: Boolean,
        private val crashReportsEnabled: Boolean,
        private val rumEnabled: Boolean
    ) {
        private var firstPartyHosts: List<String> = emptyList()
        private var interactionsTracked = false
        private var longTaskThresholdMs = 0L

        fun setFirstPartyHosts(hosts: List<String>): Builder = apply { firstPartyHosts = hosts.toList() }

        fun trackInteractions(): Builder = apply { interactionsTracked = true }

        fun trackLongTasks(longTaskThresholdMs: Long): Builder =
            apply { this.longTaskThresholdMs = longTaskThresholdMs }

        fun build(): Configuration = Configuration(
            logsEnabled, tracesEnabled, crashReportsEnabled, rumEnabled,
            firstPartyHosts, interactionsTracked, longTaskThresholdMs
        )
    }
}
