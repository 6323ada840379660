// Stand-in for the ad network SDK's AdListener: the four callbacks AdManager overrides, empty by
// default. Not the real SDK.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
