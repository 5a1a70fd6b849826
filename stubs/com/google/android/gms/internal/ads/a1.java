// Stand-in for the Google Mobile Ads value type that l1 takes (an ad service, not rebuilt).
package com.google.android.gms.internal.ads;

public class a1 {
}
