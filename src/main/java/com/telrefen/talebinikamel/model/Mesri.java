/*
 * Serializable holder for an int id and the strings sub, img and matn; id and img are
 * package-private, the others private.
 */
package com.telrefen.talebinikamel.model;

import java.io.Serializable;

public class Mesri implements Serializable {
    int id;
    private String sub;
    String img;
    private String matn;

    public Mesri(){
           }

    /**
     * Parameters run id, sub, matn, img, so the image comes last.
     */
    public Mesri(int _id, String _sub, String _matn, String _img){
        this.sub=_sub;
        this.img=_img;
        this.id=_id;
        this.matn=_matn;

    }

    /**
     * getJens and setJens read and write id.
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
