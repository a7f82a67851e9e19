package com.solvator.basiclib.data.viewmodel;

import java.io.Serializable;

/**
 * A picked or captured picture/video: its local path (or http url), whether it is selected and
 * its kind. actType is uploaded as the file's ActType, so the kinds follow the server's numbers
 * (0 plain picture, 2 market chart, 4 order card).
 */
public class PhotoModel implements Serializable {

    /** 行情截图 */
    public static final int HANGQING = 2;
    /** 视频 */
    public static final int VIDEO = 3;
    /** 订单截图 */
    public static final int ORDER = 4;

    private String originalPath;
    private boolean checked;
    private int actType;
    private long timeTag;

    public PhotoModel() {
    }

    public PhotoModel(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getActType() {
        return actType;
    }

    public void setActType(int actType) {
        this.actType = actType;
    }

    public long getTimeTag() {
        return timeTag;
    }

    public void setTimeTag(long timeTag) {
        this.timeTag = timeTag;
    }
}
