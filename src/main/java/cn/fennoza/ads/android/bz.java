package cn.fennoza.ads.android;

import android.os.Parcel;
import android.os.Parcelable;

final class bz implements Parcelable.Creator
{

	public Object createFromParcel(Parcel parcel)
	{
		return new ReflectedParcelable$Properties(parcel);
	}

	public Object[] newArray(int size)
	{
		return new ReflectedParcelable$Properties[size];
	}
}
