// A stand-in for the ads SDK (see README).
package com.google.android.gms.ads;

public class AdError {
}
