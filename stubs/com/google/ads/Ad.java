// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): written from the game's calls; shows no ads.
package com.google.ads;

public interface Ad {
}
