/* Stand-in for the AirAD network's banner listener (an ad service, not rebuilt here). */
package com.mt.airad;

public interface a_2 {
    void onAdReceived(AirAD view);

    void onAdFailed(AirAD view);
}
