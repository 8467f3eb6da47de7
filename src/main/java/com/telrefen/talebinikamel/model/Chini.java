/*
 * Serializable value holder for one record: an int id plus the strings sub, img and matn, each
 * read and written through a getter and setter pair.
 */
package com.telrefen.talebinikamel.model;

import java.io.Serializable;

public class Chini implements Serializable{
    int id;
    private String sub;
    private String img;
    private String matn;

    public Chini(){
    }

    /**
     * Parameters run id, sub, matn, img, so the text comes before the image.
     */
    public Chini(int _id, String _sub, String _matn, String _img){
        this.id=_id;
        this.sub=_sub;
        this.img=_img;
        this.matn=_matn;
    }

    /**
     * The first argument goes into img, not sub; id stays 0 and matn stays null.
     */
    public Chini(String _shakhesh, String _sub){
        this.sub=_sub;
        this.img=_shakhesh;
    }

    /**
     * getJens and setJens read and write the id field.
     */
    public int getJens() {
        return id;
    }
    public void setJens(int jens) {
        this.id = jens;
    }

    public String getSub() {
        return sub;
    }
    public void setSub(String Sub) {
        this.sub = Sub;
    }

    public String getImg() {
        return img;
    }
    public void setImg(String Img) {
        this.img = Img;
    }

    public String getMatn() {
        return matn;
    }
    public void setMatn(String Matn) {
        this.matn = Matn;
    }

    @Override
    public String toString()
    {
        return null;
    }
}
