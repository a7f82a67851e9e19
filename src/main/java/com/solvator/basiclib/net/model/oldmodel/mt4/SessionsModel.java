/*
 * Empty class in this package that declares no fields or methods.
 */
package com.solvator.basiclib.net.model.oldmodel.mt4;

public class SessionsModel {
}
