/* Stand-in for the FennoZa network's interstitial listener (an ad service, not rebuilt here). */
package cn.fennoza.ads.android;

public interface f {
    void onReceiveAd(e interstitial);

    void onFailedToReceiveAd(e interstitial, j errorCode);

    void onAttachedToScreen(e interstitial);

    void onDetachedFromScreen(e interstitial);

    void onLeaveApplication(e interstitial);

    void onClickAd();
}
