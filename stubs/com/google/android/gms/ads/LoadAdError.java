// Stand-in for the AdMob SDK's load error: what a failed load reports (here always "no fill").
package com.google.android.gms.ads;

public class LoadAdError {
    @Override public String toString() { return "LoadAdError(3, No fill.)"; }
}
