/*
 * Base request whose constructor sets the request type to 6 after the base constructor has run.
 */
package com.solvator.followme.httpprotocol.request.broker;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class BrokerDataType extends RequestDataType {

	public BrokerDataType() {
		super.setRequestType(6);
	}
}
