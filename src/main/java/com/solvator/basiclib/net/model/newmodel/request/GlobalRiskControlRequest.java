/*
 * Declares nothing; any instance is an object with no state.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class GlobalRiskControlRequest {
}
