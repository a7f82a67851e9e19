/*
 * Declares a public class that has no fields and no methods.
 */
package com.solvator.followme.widget;

public class MultipleAccountsIcon {
}
