/*
 * Captures List<TraderSearchParameterModel> as a runtime type so Gson can rebuild the saved search
 * parameter list.
 */
package com.solvator.followme.data.shareprefernce;

import com.solvator.followme.model.trader.TraderSearchParameterModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class TraderSearchParameterTypeToken extends TypeToken<List<TraderSearchParameterModel>>{
}
