/*
 * Declares a cloneable type with no fields. clone returns an Object.clone copy, or null after
 * printing the stack trace if that call throws.
 */
package com.dorlavo.momark.data.model;

public final class Settings2
	implements Cloneable
{
	public static void reset()
	{
	}
	@Override
	public final Object clone()
	{
		Settings2 localSettings2 = null;
		try {
			localSettings2 = (Settings2)super.clone();
		}
		catch (CloneNotSupportedException localCloneNotSupportedException) {
			localCloneNotSupportedException.printStackTrace();
		}
		return localSettings2;
	}
}
