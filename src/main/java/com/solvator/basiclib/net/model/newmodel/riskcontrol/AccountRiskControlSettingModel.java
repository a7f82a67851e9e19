/*
 * Declares a model type with no fields or methods, so it carries no data.
 */
package com.solvator.basiclib.net.model.newmodel.riskcontrol;

public class AccountRiskControlSettingModel {
}
