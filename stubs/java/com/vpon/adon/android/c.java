/* Stand-in for the Vpon network's banner listener (an ad service, not rebuilt here). */
package com.vpon.adon.android;

public interface c {
    void onRecevieAd(k view);

    void onFailedToRecevieAd(k view);
}
