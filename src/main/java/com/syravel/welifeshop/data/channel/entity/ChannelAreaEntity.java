/*
 * Describes one administrative area node as the server sends it. Each JSON key is bound to a
 * string field through Gson's @SerializedName, so numeric-looking values such as sort order and
 * level stay as text. The other channel entities reuse this type for lists of child areas and for
 * the single ancestor areas they name, linking levels through id and pid.
 */
package com.syravel.welifeshop.data.channel.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 通用级别行政区域实体类
 */

public class ChannelAreaEntity {

    @SerializedName("id")
    private String id;//ID
    @SerializedName("name")
    private String name;//名称
    @SerializedName("pid")
    private String pid;//父ID
    @SerializedName("sort")
    private String sort;//排列序号
    @SerializedName("level")
    private String level;//级别

    @SerializedName("longcode")
    private String longCode;
    @SerializedName("code")
    private String code;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPid() {
        return pid;
    }

    public String getSort() {
        return sort;
    }

    public String getLevel() {
        return level;
    }

    public String getLongCode() {
        return longCode;
    }

    public String getCode() {
        return code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLongCode(String longCode) {
        this.longCode = longCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Builds a framed multi-line dump of id, name, pid, sort and level only. longCode and code are
     * left out, and a null field prints as the text null.
     */
    public String toString(){
        String id = "id:" + getId() + "\n";
        String name = "name:" + getName() + "\n";
        String pid = "pid:" + getPid() + "\n";
        String sort = "sort:" + getSort() + "\n";
        String level = "level:" + getLevel() + "\n";
        return "--------ChannelAreaEntity--------\n" + id + name + pid + sort + level + "--------ChannelAreaEntity--------\n";
    }
}
