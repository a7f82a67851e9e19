/*
 * Response whose Data is an ArrayList of BrokerModel entries. setData stores the given reference,
 * and getData returns that same reference, or null if none was set.
 */
package com.solvator.followme.httpprotocol.response.broker;

import com.solvator.followme.httpprotocol.response.ResponseDataType;
import com.solvator.followme.model.BrokerModel;

import java.util.ArrayList;

public class BrokerResponse extends ResponseDataType {

    private ArrayList<BrokerModel> Data;

    public ArrayList<BrokerModel> getData(){
        return Data;
    }

    public void setData(ArrayList<BrokerModel> list){
        this.Data = list;
    }
}
