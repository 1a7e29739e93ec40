// Stand-in for AppLovin's AppLovinSdkConfiguration (ad SDK not rebuilt): carries nothing.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
