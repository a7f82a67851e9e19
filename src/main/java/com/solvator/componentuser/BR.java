package com.solvator.componentuser;

/**
 * A generated class to hold constant values for all variables used in data binding.
 * A unique integer ID is assigned to each name and stored in this class.
 */
public class BR {
  public static final int ALL_VARIABLES = 0;
  /**
   * Ids must stay distinct, because binding code looks variables up by number.
   */
  public static final int BOUND_VARIABLE = 1;
}
