/*
 * Stand-in for the legacy AdMob SDK (not served by any registry): a request for an ad.
 */
package com.google.ads;

public class AdRequest {
}
