/*
 * Checks that each ReflectedParcelable type writes itself to a Parcel and reads back through its
 * CREATOR with the same public field values, first with defaults and then with changed values.
 * fields turns an object into a sorted map of names to values, and roundTrip compares those maps.
 */
package cn.fennoza.ads.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;
import decoder.StringDecoder;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.TreeMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReflectedParcelableTest {
    static Map<String, Object> fields(Object o) throws IllegalAccessException {
        Map<String, Object> map = new TreeMap<>();
        // getFields sees public fields only, inherited ones included; the TreeMap sorts by name,
        // so two maps compare by content.
        for (Field f : o.getClass().getFields()) map.put(f.getName(), f.get(o));
        return map;
    }

    static <T> T roundTrip(Parcelable p, Parcelable.Creator<?> creator) throws IllegalAccessException {
        Parcel parcel = Parcel.obtain();
        p.writeToParcel(parcel, 0);
        // Rewinds to the start; without this the creator would read from the end of the written
        // data.
        parcel.setDataPosition(0);
        // An unchecked cast to whatever type the caller assigns.
        T copy = (T) creator.createFromParcel(parcel);
        // Compares boxed values with equals, so a float must come back exactly.
        assertEquals(fields(p), fields(copy));
        return copy;
    }

    @Test
    public void dimensionsAndPropertiesKeepDefaultsAndChangedValues() throws Exception {
        // Default objects are checked first, then the same objects with every field changed.
        ReflectedParcelable$Dimensions d = roundTrip(new ReflectedParcelable$Dimensions(), ReflectedParcelable$Dimensions.CREATOR);
        d.a = 1; d.b = 2; d.c = 3; d.d = 4;
        roundTrip(d, ReflectedParcelable$Dimensions.CREATOR);
        ReflectedParcelable$Properties p = roundTrip(new ReflectedParcelable$Properties(), ReflectedParcelable$Properties.CREATOR);
        p.a = p.b = p.c = true; p.d = 7; p.e = 2.5f;
        roundTrip(p, ReflectedParcelable$Properties.CREATOR);
    }

    @Test
    public void playerPropertiesKeepValuesAndCompareHiddenStrings() throws Exception {
        ReflectedParcelable$PlayerProperties p =
                roundTrip(new ReflectedParcelable$PlayerProperties(), ReflectedParcelable$PlayerProperties.CREATOR);
        // Both accessors are false on defaults.
        assertFalse(p.f() || p.g());
        p.a = p.d = false; p.c = p.e = p.f = true; p.g = 5; p.j = 8;
        p.k = StringDecoder.decode(6160);
        p.l = StringDecoder.decode(6149);
        ReflectedParcelable$PlayerProperties copy = roundTrip(p, ReflectedParcelable$PlayerProperties.CREATOR);
        // After the change, f, g, b, d and e read true in the copy and a reads false.
        assertTrue(copy.f() && copy.g() && copy.b() && copy.d() && copy.e());
        assertFalse(copy.a());
    }
}
