/*
 * Integer ids for binding variables: all is 0, variableId is 1.
 */
package com.solvator.basiclib;

public class BR {
  public static final int all = 0;

  public static final int variableId = 1;
}
