/* Stand-in for the FennoZa network's request error code (an ad service, not rebuilt here). */
package cn.fennoza.ads.android;

public enum j {
    INVALID_APP_ID, INVALID_AD_SPACE_ID
}
