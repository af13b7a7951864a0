package cn.fennoza.ads.android;

import android.os.Parcel;
import android.os.Parcelable;

final class by implements Parcelable.Creator
{

	public Object createFromParcel(Parcel parcel)
	{
		return new ReflectedParcelable$PlayerProperties(parcel);
	}

	public Object[] newArray(int size)
	{
		return new ReflectedParcelable$PlayerProperties[size];
	}
}
