// Stand-in for the AppLovin MAX SDK: only what MaxPlatform calls; no network, blank ads.
package com.applovin.sdk;

/** The object handed to SdkInitializationListener; the code never reads it. */
public class AppLovinSdkConfiguration {
}
