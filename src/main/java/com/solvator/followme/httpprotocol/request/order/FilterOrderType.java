/*
 * Nine sort choices: unkown first at ordinal 0, then Up/Down pairs per criterion.
 */
package com.solvator.followme.httpprotocol.request.order;

public enum FilterOrderType {
	unkown,
	OpenTimeUp,
	OpenTimeDown,
	ProfitUp,
	ProfitDown,
	LotUp,
	LotDown,
	CloseTimeUp,
	CloseTimeDown,
}
