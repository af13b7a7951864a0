package com.adsmogo.adapters.sdk;

import com.mt.airad.AirAD;
import com.mt.airad.a_2;

/**
 * Hears one AirAD request for its adapter and reports the result through AirAdAdapter.sendResult.
 */
public class AirAdListener implements a_2 {
	private final AirAdAdapter adapter;

	public AirAdListener(AirAdAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onAdReceived(AirAD view) {
		adapter.sendResult(true, view);
	}

	@Override
	public void onAdFailed(AirAD view) {
		adapter.sendResult(false, view);
	}
}
