/*
 * Serializable holder for an int id and the strings sub and matn, set through the three-argument
 * constructor or the setters.
 */
package com.telrefen.talebinikamel.model;

import java.io.Serializable;

public class Hendi implements Serializable {
    int id;
    private String sub;
    private String matn;

    public Hendi(){
    }

    /**
     * Arguments come in the order id, sub, matn.
     */
    public Hendi(int _id, String _sub, String _matn){
        this.sub=_sub;
        this.id=_id;
        this.matn=_matn;

    }

    /**
     * getJens and setJens are the accessors for id.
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
