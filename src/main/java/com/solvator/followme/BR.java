package com.solvator.followme;

/**
 * A utility class to keep track of the resource ids that are exported from the base class for use
 * by later-stage base classes or the application
 */
public class BR {
    /**
     * Id 0 stands for all bindable properties, and clickEvent is 1.
     */
    public static final int _all = 0;

    public static final int clickEvent = 1;

}
