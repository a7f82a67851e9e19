package com.solvator.componentsocial.model.viewModel

class HotBrokerViewModel {
    /**
     * Starts as an empty read-only list; assign a new list rather than mutating it.
     */
    var list: List<HotBrokerItemViewModel> = emptyList()
}
