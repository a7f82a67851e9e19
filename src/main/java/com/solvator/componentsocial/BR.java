/*
 * Integer binding ids: ALL and _all are 0, while FIRST_VARIABLE and viewPerformance are 1.
 */
package com.solvator.componentsocial;

public class BR {
  public static final int ALL = 0;

  public static final int FIRST_VARIABLE = 1;

  public static final int _all = 0;

  public static final int viewPerformance = 1;
}
