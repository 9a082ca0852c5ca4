// Stand-in for Google Mobile Ads (not served here): only what the app calls, and it loads no ad.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
