/*
 * Serializable value holder for one record with an int id and the strings sub, sub2mard and matn,
 * filled by the four-argument constructor or by setters.
 */
package com.telrefen.talebinikamel.model;

import java.io.Serializable;

public class Ezdevaj implements Serializable{
    int id;
    private String sub;
    private String sub2mard;
    private String matn;

    public Ezdevaj(){
      }

    /**
     * The third argument fills sub2mard; the empty constructor leaves id at 0 and every string
     * null.
     */
    public Ezdevaj (int _id, String _sub, String _sub2, String _matn){
          this.id=_id;
          this.sub=_sub;
          this.sub2mard=_sub2;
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

    public String getSub2mard() {
        return sub2mard;
    }
    public void setSub2mard(String Sub2mard) {
        this.sub2mard = Sub2mard;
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
