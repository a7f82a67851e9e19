/*
 * An empty base type with no fields or methods, which BrokerModel extends.
 */
package com.solvator.followme.model;

public class FollowMeModel {
}
