/*
 * Declares an empty type with no fields or methods, so instances hold no state.
 */
package com.solvator.basiclib.net.model.newmodel.request.im;

public class ImTokenRequest {
}
