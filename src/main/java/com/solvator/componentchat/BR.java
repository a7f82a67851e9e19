/*
 * Integer ids for data-binding variables, used as variableId in setVariable.
 */
package com.solvator.componentchat;

public class BR {
  public static final int VARIABLE_ALL = 0;

  public static final int VARIABLE_ONE = 1;
}
