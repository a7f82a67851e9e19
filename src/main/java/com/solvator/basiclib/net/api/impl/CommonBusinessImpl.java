/*
 * Binds CommonBusiness to BaseBusinessImpl with no members of its own.
 */
package com.solvator.basiclib.net.api.impl;

import com.solvator.basiclib.base.BaseBusinessImpl;
import com.solvator.basiclib.net.api.inter.CommonBusiness;

public class CommonBusinessImpl extends BaseBusinessImpl implements CommonBusiness {
}
