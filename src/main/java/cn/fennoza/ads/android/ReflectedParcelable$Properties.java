package cn.fennoza.ads.android;

import android.os.Parcel;
import android.os.Parcelable;

public class ReflectedParcelable$Properties extends cl
{

	public static final Parcelable.Creator CREATOR = new bz();
	public boolean a;
	public boolean c;
	public int d;
	public float e;
	public boolean b;

	/**
	 * Every field starts at false or zero; the Parcel constructor assigns none of them itself.
	 */
	public ReflectedParcelable$Properties()
	{
		super();
		a = false;
		c = false;
		d = 0;
		e = 0.0F;
		b = false;
	}

	protected ReflectedParcelable$Properties(Parcel parcel)
	{
		super(parcel);
	}


}
