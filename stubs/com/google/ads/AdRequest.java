/*
 * Stand-in for the ad SDK's ad request. The ad service is not rebuilt here: an empty request
 * that AdView.loadAd takes.
 */
package com.google.ads;

/**
 * Empty, unlike the SDK's request, which carries targeting and test settings.
 */
public class AdRequest {
}
