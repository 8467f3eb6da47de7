/*
 * Holder for a long id, a name and an icon string; unlike the other models it is not Serializable
 * and has no icon setter.
 */
package com.telrefen.talebinikamel.model;

public class RouteModel {
    private long mId;
    private String mName;
    private String mIcon;

    public RouteModel(){
    }

    /**
     * Arguments follow field order: id, name, icon.
     */
    public RouteModel(long id, String name, String icon){
        this.mId = id;
        this.mName = name;
        this.mIcon = icon;
    }

    public long getId(){
        return this.mId;
    }
    public void setId(long id){
        this.mId = id;
    }
    public String getmName() {
        return this.mName;
    }

    public String getmIcon() {
        return this.mIcon;
    }

    public void setmName(String mName){
        this.mName = mName;
    }

    @Override
    public String toString()
    {
        return null;
    }
}
