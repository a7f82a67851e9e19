/*
 * Wraps one MT4AccountInfoV2Model as Data, alongside MT4AccountResponse, whose Data instead uses
 * the MT4AccountInfoModel type from the basiclib package.
 */
package com.solvator.followme.httpprotocol.response.user;

import com.solvator.followme.httpprotocol.response.ResponseDataType;
import com.solvator.followme.model.investor.MT4AccountInfoV2Model;

public class MT4AccountV2Response extends ResponseDataType {

    private MT4AccountInfoV2Model Data;

    public MT4AccountInfoV2Model getData() {
        return Data;
    }

    public void setData(MT4AccountInfoV2Model data) {
        Data = data;
    }
}
