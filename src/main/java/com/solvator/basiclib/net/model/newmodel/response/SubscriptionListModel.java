package com.solvator.basiclib.net.model.newmodel.response;

/**
 * Declares a class with no members, so an instance holds no state.
 */
public class SubscriptionListModel {
}
