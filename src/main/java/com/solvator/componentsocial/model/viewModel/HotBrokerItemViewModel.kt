/*
 * Holds the name, description, avatar and link shown for one hot broker.
 */
package com.solvator.componentsocial.model.viewModel

class HotBrokerItemViewModel {

    var name: String = ""

    var desc: String = ""

    var avatar: String = ""

    var link: String = ""
}
