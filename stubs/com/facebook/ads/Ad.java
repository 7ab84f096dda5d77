// Stand-in for the Meta Audience Network SDK: only what MetaPlatform calls; no network, blank ads.
package com.facebook.ads;

/** Marks the ad objects handed to listener callbacks. */
public interface Ad {
}
