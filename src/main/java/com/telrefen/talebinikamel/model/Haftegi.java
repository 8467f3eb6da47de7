/*
 * Serializable holder for two ints, hafte and motavalled, and a matn string, filled by the
 * three-argument constructor or by setters after the empty one.
 */
package com.telrefen.talebinikamel.model;

import java.io.Serializable;

public class Haftegi implements Serializable{
    private int hafte;
    private int motavalled;
    private String matn;

    public Haftegi(){
    }

    public Haftegi(int _hafte, int _motavalled, String _matn){
        this.hafte=_hafte;
        this.matn=_matn;
        this.motavalled=_motavalled;
    }

    /**
     * getJens and setJens read and write hafte; no other accessor reaches that field.
     */
    public int getJens() {
        return hafte;
    }
    public void setJens(int Hafte) {
        this.hafte = Hafte;
    }

    public int getMotavalled() {
        return motavalled;
    }

    public void setMotavalled(int motavalled) { this.motavalled=motavalled;  }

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
