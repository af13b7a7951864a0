/* Stand-in for the FennoZa network's banner listener (an ad service, not rebuilt here). */
package cn.fennoza.ads.android;

public interface d {
    void onReceivedAd(SMAdBannerView view);

    void onFailedToReceiveAd(SMAdBannerView view, j errorCode);

    void onAppResumeFromAd(SMAdBannerView view);

    void onAppSuspendForAd(SMAdBannerView view);

    void onClosedAdExpand(SMAdBannerView view);

    void onExpandedAd(SMAdBannerView view);

    void onAttachedToScreen(SMAdBannerView view, j errorCode);

    void onLeaveApplication(SMAdBannerView view);

    void onClickedAd();

    void onDetachedFromScreen(SMAdBannerView view);
}
