package cn.fennoza.ads.android;

import decoder.StringDecoder;

import android.os.Parcel;
import android.os.Parcelable;

public class ReflectedParcelable$PlayerProperties extends cl
{

	public final boolean a()
	{
		return a;
	}

	public final boolean b()
	{
		return f;
	}

	public final boolean c()
	{
		return b;
	}

	public final boolean d()
	{
		return c;
	}

	public final boolean e()
	{
		return e;
	}

	/**
	 * Compares ignoring case, so k must not be null when this is called.
	 */
	public final boolean f()
	{
		return k.equalsIgnoreCase(StringDecoder.decode(6160));
	}

	/**
	 * Compares ignoring case, so l must not be null when this is called.
	 */
	public final boolean g()
	{
		return l.equalsIgnoreCase(StringDecoder.decode(6149));
	}

	public static final Parcelable.Creator CREATOR = new by();
	public boolean b;
	public boolean a;
	public boolean e;
	public boolean c;
	public String l;
	public String k;
	public int g;
	public int h;
	public int i;
	public int j;
	public boolean d;
	public boolean f;

	/**
	 * Defaults are b, a and d true; e, c and f false; the four ints -1.
	 */
	public ReflectedParcelable$PlayerProperties()
	{
		super();
		b = true;
		a = true;
		e = false;
		c = false;
		// l and k start out holding the same decoded string.
		l = k = StringDecoder.decode(6165);
		g = -1;
		h = -1;
		i = -1;
		j = -1;
		d = true;
		f = false;
	}

	public ReflectedParcelable$PlayerProperties(Parcel parcel)
	{
		super(parcel);
	}
}
