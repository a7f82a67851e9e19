/*
 * Two fixed integer ids: all is 0 and one is 1.
 */
package com.solvator.componentfollowtraders;

public class BR {
    public static final int all = 0;

    public static final int one = 1;
}
