/*
 * Declares only an empty nested listener interface, with no methods.
 */
package com.solvator.basiclib.utils;

public class JVerificationUtils {

    public interface JVerificationListener {
    }

}
