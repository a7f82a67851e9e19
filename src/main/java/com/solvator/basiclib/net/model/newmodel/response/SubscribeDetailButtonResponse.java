/*
 * Describes two buttons: a result flag, the main button's text and int status, the second button's
 * text, and a nested AttributesBean of three show flags. AttributesBean exposes two accessor pairs
 * per flag, isShowX/setShowX and isIsShowX/setIsShowX. Both pairs read and write the same field,
 * so a value set through either is visible through both. All booleans default to false and the int
 * status defaults to zero when unset.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class SubscribeDetailButtonResponse {
    /**
     * result is a flag separate from the button fields, and nothing here ties the button texts to
     * it.
     */
    private boolean result;
    private String mainButtonText;
    private int mainButtonStatus;
    private String secondButtonText;
    private AttributesBean attributes;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getMainButtonText() {
        return mainButtonText;
    }

    public void setMainButtonText(String mainButtonText) {
        this.mainButtonText = mainButtonText;
    }

    public int getMainButtonStatus() {
        return mainButtonStatus;
    }

    public void setMainButtonStatus(int mainButtonStatus) {
        this.mainButtonStatus = mainButtonStatus;
    }

    public String getSecondButtonText() {
        return secondButtonText;
    }

    public void setSecondButtonText(String secondButtonText) {
        this.secondButtonText = secondButtonText;
    }

    public AttributesBean getAttributes() {
        return attributes;
    }

    public void setAttributes(AttributesBean attributes) {
        this.attributes = attributes;
    }

    public static class AttributesBean {
        private boolean isShowRefund;
        private boolean isShowContinue;
        private boolean isShowCancel;

        public boolean isShowRefund() {
            return isShowRefund;
        }

        public void setShowRefund(boolean isShowRefund) {
            this.isShowRefund = isShowRefund;
        }

        /**
         * This is a second accessor for the same field as isShowRefund, and the pattern repeats
         * for Continue and Cancel, so keep both pairs in step if a field is renamed.
         */
        public boolean isIsShowRefund() {
            return isShowRefund;
        }

        public void setIsShowRefund(boolean isShowRefund) {
            this.isShowRefund = isShowRefund;
        }

        public boolean isShowContinue() {
            return isShowContinue;
        }

        public void setShowContinue(boolean isShowContinue) {
            this.isShowContinue = isShowContinue;
        }

        public boolean isIsShowContinue() {
            return isShowContinue;
        }

        public void setIsShowContinue(boolean isShowContinue) {
            this.isShowContinue = isShowContinue;
        }

        public boolean isShowCancel() {
            return isShowCancel;
        }

        public void setShowCancel(boolean isShowCancel) {
            this.isShowCancel = isShowCancel;
        }

        public boolean isIsShowCancel() {
            return isShowCancel;
        }

        public void setIsShowCancel(boolean isShowCancel) {
            this.isShowCancel = isShowCancel;
        }
    }
}
