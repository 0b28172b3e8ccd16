/* Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which is not rebuilt: just the members the app calls. */
package com.kwad.sdk.api;

/** One Kuaishou native ad as the SDK hands it over; the app reports its video start and end. */
public interface KsNativeAd {
    void reportAdVideoPlayStart();

    void reportAdVideoPlayEnd();
}
