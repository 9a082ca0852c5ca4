// Stand-in for Google Mobile Ads (not served here): only what the app calls, and it loads no ad.
package com.google.android.gms.ads;

public class AdError {
}
