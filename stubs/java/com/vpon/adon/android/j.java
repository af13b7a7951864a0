/* Stand-in for the Vpon network's platform (an ad service, not rebuilt here). */
package com.vpon.adon.android;

public enum j {
    CN
}
