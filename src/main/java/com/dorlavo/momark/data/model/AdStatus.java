/*
 * Holds one integer status that starts at 1. ResponseParser writes the init response's "z" here
 * before checking it, so a failed init with z 1 still stores 1.
 */
package com.dorlavo.momark.data.model;

public final class AdStatus implements Cloneable {
	private int status;

	public AdStatus() {
		int i = 1;
		this.status = i;
	}

	public static void initStepFive() {
	}

	public static void initStepFour() {
	}

	public static void initStepOne() {
	}

	public static void initStepThree() {
	}

	public static void initStepTwo() {
	}

	public final int getStatus() {
		return this.status;
	}

	public final void setStatus(int paramInt) {
		this.status = paramInt;
	}

	@Override
	public final Object clone() {
		AdStatus localAdStatus = null;
		try {
			localAdStatus = (AdStatus) super.clone();
		} catch (CloneNotSupportedException localCloneNotSupportedException) {
			localCloneNotSupportedException.printStackTrace();
		}
		return localAdStatus;
	}
}
