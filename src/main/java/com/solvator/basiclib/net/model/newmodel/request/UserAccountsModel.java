/*
 * Declares an empty Serializable model with no fields, so serialization carries no state.
 */
package com.solvator.basiclib.net.model.newmodel.request;

import java.io.Serializable;

public class UserAccountsModel implements Serializable {
}
