/*
 * Holds one record as plain mutable fields, with a getter and a setter for each field. It has no
 * other logic, validation or defaults beyond Java's zero and null.
 */
package com.solvator.componentsocial.model;

public   class ExtContent  {

    // Field names mirror the JSON keys, including the "$id" reference key.
    private String $id;
    /**
     * An object whose setters were never called keeps 0 in every int and long field and null in
     * every String field, so an unset value cannot be told apart from a real 0.
     */
    private int AccountIndex;
    /**
     * BeginDate and EndDate are long, unlike the other numeric fields, so they can carry values
     * past the int range; this class does not fix their unit.
     */
    private long BeginDate;
    private int BlogId;
    private int BrokerId;
    private String BrokerSymbol;
    private long EndDate;
    private int EntityStatus;
    private int FileId;
    private int Id;
    private int NoteType;
    private String StandardSymbol;
    private int TradeId;
    private int UserId;

    /**
     * '$' is a legal Java identifier character, so the accessor names keep it exactly as the field
     * has it.
     */
    public String get$id() {
        return $id;
    }

    public int getAccountIndex() {
        return AccountIndex;
    }

    public long getBeginDate() {
        return BeginDate;
    }

    public int getBlogId() {
        return BlogId;
    }

    public int getBrokerId() {
        return BrokerId;
    }

    public String getBrokerSymbol() {
        return BrokerSymbol;
    }

    public long getEndDate() {
        return EndDate;
    }

    public int getEntityStatus() {
        return EntityStatus;
    }

    public int getFileId() {
        return FileId;
    }

    public int getId() {
        return Id;
    }

    public int getNoteType() {
        return NoteType;
    }

    public String getStandardSymbol() {
        return StandardSymbol;
    }

    public int getTradeId() {
        return TradeId;
    }

    public int getUserId() {
        return UserId;
    }

    /**
     * Accepts null, and get$id then returns that null.
     */
    public void set$id(String $id) {
        this.$id = $id;
    }

    public void setAccountIndex(int accountIndex) {
        AccountIndex = accountIndex;
    }

    /**
     * Stores the value as given; nothing here checks that BeginDate is no later than EndDate.
     */
    public void setBeginDate(long beginDate) {
        BeginDate = beginDate;
    }

    public void setBlogId(int blogId) {
        BlogId = blogId;
    }

    public void setBrokerId(int brokerId) {
        BrokerId = brokerId;
    }

    public void setBrokerSymbol(String brokerSymbol) {
        BrokerSymbol = brokerSymbol;
    }

    public void setEndDate(long endDate) {
        EndDate = endDate;
    }

    public void setEntityStatus(int entityStatus) {
        EntityStatus = entityStatus;
    }

    public void setFileId(int fileId) {
        FileId = fileId;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setNoteType(int noteType) {
        NoteType = noteType;
    }

    public void setStandardSymbol(String standardSymbol) {
        StandardSymbol = standardSymbol;
    }

    public void setTradeId(int tradeId) {
        TradeId = tradeId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }
}
