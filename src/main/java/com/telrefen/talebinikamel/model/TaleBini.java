/*
 * Serializable holder for one record made of an int jens and the strings name, mah, matn and
 * namad, each with a getter and setter.
 */
package com.telrefen.talebinikamel.model;

import java.io.Serializable;

public class TaleBini implements Serializable{
    int jens;
    private String name;
    private String mah;
    private String matn;
    private String namad;

    public TaleBini(){
     }

    /**
     * jens is the third argument, between mah and matn; the empty constructor leaves jens 0 and
     * every string null.
     */
    public TaleBini(String _name, String _mah, int _jens, String _matn, String _namad){
        this.name=_name;
        this.mah=_mah;
        this.jens=_jens;
        this.matn=_matn;
        this.namad=_namad;

    }

    /**
     * jens is package-private, so classes in this package can also read it directly.
     */
    public int getJens() {
        return jens;
    }
    public void setJens(int Jens) {
        this.jens = Jens;
    }

    public String getName() {
        return name;
    }
    public void setName(String Name) {
        this.name = Name;
    }

    public String getMah() {
        return mah;
    }
    public void setMah(String Mah) {
        this.mah = Mah;
    }

    public String getMatn() {
        return matn;
    }
    public void setMatn(String Matn) {
        this.matn = Matn;
    }

    public String getNamad() {
        return namad;
    }
    public void setNamad(String Namad) {
        this.namad = Namad;
    }

    @Override
    public String toString()
    {
        return null;
    }
}
