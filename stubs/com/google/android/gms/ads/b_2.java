package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's ad request (obfuscated name kept); it carries nothing.
 */
public class b_2 {
}
