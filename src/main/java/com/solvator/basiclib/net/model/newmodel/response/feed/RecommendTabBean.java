/*
 * Describes one recommendation tab: an id, a position index, type and status codes, timestamps, a
 * location, a link, a language setting and several name strings. Fields are set and read through
 * plain accessors with no logic, so this class neither picks between the names nor sorts anything
 * by Index.
 */
package com.solvator.basiclib.net.model.newmodel.response.feed;

public class RecommendTabBean {

    private String Area;
    private String CreateTime;
    private int Id;
    /**
     * Index is an int stored as given; nothing here checks that it is unique or in range, and it
     * reads 0 when unset.
     */
    private int Index;
    /**
     * LangConfig is held as a raw string and not parsed here.
     */
    private String LangConfig;
    private String Location;
    /**
     * SceneName, SceneEnName, SceneTwName and SceneShowName are four independent strings, and no
     * getter falls back from one to another, so a name that was never set reads null.
     */
    private String SceneEnName;
    private String SceneName;
    private String SceneShowName;
    private String SceneTwName;
    private int Status;
    private int Type;
    /**
     * CreateTime and UpdateTime are strings, so comparing them as times needs parsing first, which
     * this class does not do.
     */
    private String UpdateTime;
    private String Url;

    public String getArea() {
        return Area;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public int getId() {
        return Id;
    }

    public int getIndex() {
        return Index;
    }

    public String getLangConfig() {
        return LangConfig;
    }

    public String getLocation() {
        return Location;
    }

    public String getSceneEnName() {
        return SceneEnName;
    }

    public String getSceneName() {
        return SceneName;
    }

    public String getSceneShowName() {
        return SceneShowName;
    }

    public String getSceneTwName() {
        return SceneTwName;
    }

    public int getStatus() {
        return Status;
    }

    public int getType() {
        return Type;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public String getUrl() {
        return Url;
    }

    public void setArea(String Area) {
        this.Area = Area;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public void setIndex(int Index) {
        this.Index = Index;
    }

    public void setLangConfig(String LangConfig) {
        this.LangConfig = LangConfig;
    }

    public void setLocation(String Location) {
        this.Location = Location;
    }

    public void setSceneEnName(String SceneEnName) {
        this.SceneEnName = SceneEnName;
    }

    public void setSceneName(String SceneName) {
        this.SceneName = SceneName;
    }

    public void setSceneShowName(String SceneShowName) {
        this.SceneShowName = SceneShowName;
    }

    public void setSceneTwName(String SceneTwName) {
        this.SceneTwName = SceneTwName;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }
}
