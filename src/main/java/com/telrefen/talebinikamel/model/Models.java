/*
 * Public-field record that Route fills from each route element.
 */
package com.telrefen.talebinikamel.model;

public class Models {

    public String Name;
    public String Pic;
    public Integer id;

}
