/*
 * Wraps a pushed message made of an int type code and a small body with a title and an int value.
 * It also groups two independent nested holders, a financial-calendar push item and an image
 * dialog description, which are not fields of the outer class.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class ActiveValueMessageResponse {

    /**
     * Null until set. Nothing here ties the SignalRType code to the kind of content carried.
     */
    private SignalRBodyBean Content;
    private int SignalRType;

    public SignalRBodyBean getContent() {
        return Content;
    }

    public int getSignalRType() {
        return SignalRType;
    }

    public void setContent(SignalRBodyBean content) {
        Content = content;
    }

    public void setSignalRType(int signalRType) {
        SignalRType = signalRType;
    }

    /**
     * Body is an int rather than text, so any meaning comes from the code that reads it together
     * with the type code.
     */
    public static class SignalRBodyBean {

        private int Body;
        private String Title;

        public int getBody() {
            return Body;
        }

        public String getTitle() {
            return Title;
        }

        public void setBody(int body) {
            Body = body;
        }

        public void setTitle(String title) {
            Title = title;
        }
    }

    /**
     * Stands alone; the outer class holds no field of this type.
     */
    public static class FinancialCalendarDataItemByPush {
        /**
         * 区域信息
         */
        private String Area;
        /**
         * 财经日历数据信息
         */
        private FinancialCalendarDataModel Items;

        public String getArea() {
            return Area;
        }

        public FinancialCalendarDataModel getItems() {
            return Items;
        }

        public void setArea(String area) {
            Area = area;
        }

        public void setItems(FinancialCalendarDataModel items) {
            Items = items;
        }
    }

    /**
     * Image width and height are plain ints with no unit or range check, and both URLs are stored
     * unvalidated and may be null.
     */
    public static class CommonDialogBean {

        private int FileHeight;
        private String FileUrl;
        private int FileWidth;
        private String JumpUrl;

        public int getFileHeight() {
            return FileHeight;
        }

        public String getFileUrl() {
            return FileUrl;
        }

        public int getFileWidth() {
            return FileWidth;
        }

        public String getJumpUrl() {
            return JumpUrl;
        }

        public void setFileHeight(int fileHeight) {
            FileHeight = fileHeight;
        }

        public void setFileUrl(String fileUrl) {
            FileUrl = fileUrl;
        }

        public void setFileWidth(int fileWidth) {
            FileWidth = fileWidth;
        }

        public void setJumpUrl(String jumpUrl) {
            JumpUrl = jumpUrl;
        }
    }
}
