/*
 * Stand-in for the ad service's ad request; it carries nothing.
 */
package com.google.android.gms.ads;

public final class AdRequest {
}
