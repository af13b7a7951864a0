package cn.fennoza.ads.android;

import android.os.Parcel;
import android.os.Parcelable;

final class bx implements Parcelable.Creator
{

	public Object createFromParcel(Parcel parcel)
	{
		return new ReflectedParcelable$Dimensions(parcel);
	}

	public Object[] newArray(int size)
	{
		return new ReflectedParcelable$Dimensions[size];
	}
}
