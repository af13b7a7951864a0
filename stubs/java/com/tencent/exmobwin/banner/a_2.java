/* Stand-in for the MobWIN network's banner listener (an ad service, not rebuilt here). */
package com.tencent.exmobwin.banner;

public interface a_2 {
    void onReceiveAd();

    /** reason: 1 network, 10 service unavailable, 11 GIF decoding, 12 picture fetch, 13 bad server data. */
    void onReceiveFailed(int reason);
}
