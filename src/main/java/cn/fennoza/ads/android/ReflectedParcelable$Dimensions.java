package cn.fennoza.ads.android;

import android.os.Parcel;
import android.os.Parcelable;

public class ReflectedParcelable$Dimensions extends cl
{

    /**
     * The no-argument constructor sets all four fields to -1; the Parcel constructor assigns none
     * of them itself.
     */
    public ReflectedParcelable$Dimensions()
    {
        a = -1;
        b = -1;
        c = -1;
        d = -1;
    }

    protected ReflectedParcelable$Dimensions(Parcel parcel)
    {
        super(parcel);
    }

    public static final Parcelable.Creator CREATOR = new bx();
    public int a;
    public int b;
    public int c;
    public int d;

}
