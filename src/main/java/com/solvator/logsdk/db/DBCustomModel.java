/*
 * Holds one stored custom record: an optional key, an integer type code, content and extra text,
 * and a creation time as a long; the DAO maps each field to one table column through these getters
 * and setters.
 */
package com.solvator.logsdk.db;

public class DBCustomModel {
    /**
     * Null until the row is inserted; the DAO leaves the key unbound then and writes the new row
     * id back here.
     */
    private Long id = null;

    private  int customType ;

    private String content;

    //额外数据
    private String extraData;
    
    private long createTime;

    public DBCustomModel(Long id, int customType, String content, String extraData,long createTime) {
        this.id = id;
        this.customType = customType;
        this.content = content;
        this.extraData = extraData;
        this.createTime = createTime;
    }

    public DBCustomModel() {
        
    }

    public String getContent() {
        return this.content;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public int getCustomType() {
        return this.customType;
    }

    public String getExtraData() {
        return this.extraData;
    }

    public Long getId() {
        return this.id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCustomType(int customType) {
        this.customType = customType;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
