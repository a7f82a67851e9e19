/*
 * Request wrapper whose payload pairs an int action type with an array of item IDs, matching the
 * ActionType and ItemID keys listed in the comment. The setter stores the caller's array reference
 * itself, so later changes to that array show through getItemID.
 */
package com.solvator.followme.httpprotocol.request.message.privateLetter;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class DeleteMicroMessageOrDeleteMessageDialogRequestDataType extends RequestDataType
{

    /**
     * ActionType : <integer>
     * ItemID : []
     */

    private DeleteMicroMessageOrDeleteMessageDialogRequestData RequestData;

    public DeleteMicroMessageOrDeleteMessageDialogRequestData getRequestData() {
        return RequestData;
    }

    public void setRequestData(DeleteMicroMessageOrDeleteMessageDialogRequestData RequestData) {
        this.RequestData = RequestData;
    }

    public static class DeleteMicroMessageOrDeleteMessageDialogRequestData
    {
        /**
         * Defaults to 0, and which values are accepted is not decided here.
         */
        private int ActionType;
        private int[] ItemID;

        public int getActionType() {
            return ActionType;
        }

        public void setActionType(int ActionType) {
            this.ActionType = ActionType;
        }

        public int[] getItemID() {
            return ItemID;
        }

        public void setItemID(int[] ItemID) {
            this.ItemID = ItemID;
        }



    }

}
