/*
 * Holds integer ids that name data binding variables for this module.
 */
package com.solvator.componenttrade;

public class BR {
  public static final int ALL = 0;

  public static final int VARIABLE = 1;
}
