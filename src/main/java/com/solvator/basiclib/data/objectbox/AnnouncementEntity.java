/*
 * Holds one group announcement record as stored by ObjectBox: an id, a creation time, the group
 * chat id and a closed flag, each read and written through plain getters and setters.
 */
package com.solvator.basiclib.data.objectbox;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class AnnouncementEntity {

    /**
     * The store writes the id it assigns on put back into this public field; 0 marks an object
     * that is not yet stored.
     */
    @Id
    public long ids;

    //群公告创建时间
    private long announcementCreateTime;

    //群组聊天id
    private String groupChatId;
    //是否关闭
    private boolean closed;

    public AnnouncementEntity() {
    }

    public long getAnnouncementCreateTime() {
        return announcementCreateTime;
    }

    public String getGroupChatId() {
        return groupChatId;
    }

    public long getIds() {
        return ids;
    }

    public boolean isClosed() {
        return closed;
    }

    public void setAnnouncementCreateTime(long announcementCreateTime) {
        this.announcementCreateTime = announcementCreateTime;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public void setGroupChatId(String groupChatId) {
        this.groupChatId = groupChatId;
    }

    public void setIds(long ids) {
        this.ids = ids;
    }
}
