package cn.fennoza.ads.android;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Base of the ReflectedParcelable classes: the subclass's public instance fields, in name order,
 * are written to a Parcel and read back from it.
 */
public abstract class cl implements Parcelable
{

	protected cl()
	{
	}

	protected cl(Parcel parcel)
	{
		try
		{
			for (Field field : fields())
			{
				field.set(this, parcel.readValue(getClass().getClassLoader()));
			}
		}
		catch (IllegalAccessException e)
		{
			throw new IllegalStateException(e);
		}
	}

	private List<Field> fields()
	{
		List<Field> list = new ArrayList<Field>();
		for (Field field : getClass().getFields())
		{
			if (!Modifier.isStatic(field.getModifiers()))
			{
				list.add(field);
			}
		}
		Collections.sort(list, new Comparator<Field>()
		{
			public int compare(Field x, Field y)
			{
				return x.getName().compareTo(y.getName());
			}
		});
		return list;
	}

	public int describeContents()
	{
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flags)
	{
		try
		{
			for (Field field : fields())
			{
				parcel.writeValue(field.get(this));
			}
		}
		catch (IllegalAccessException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
