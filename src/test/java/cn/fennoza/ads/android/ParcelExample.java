/*
 * Prints the round trip of one object of each ReflectedParcelable type, each with a few fields
 * set, using the helpers of ReflectedParcelableTest. Each roundTrip also asserts that all public
 * fields came back equal.
 */
package cn.fennoza.ads.android;

import decoder.StringDecoder;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Writes each ReflectedParcelable to a Parcel, reads it back through CREATOR and prints it. */
@RunWith(RobolectricTestRunner.class)
public class ParcelExample {
    static void print(Object o) throws IllegalAccessException {
        Map<String, Object> fields = ReflectedParcelableTest.fields(o);
        // Drops names longer than one letter, leaving only the single-letter fields.
        fields.keySet().removeIf(k -> k.length() > 1);
        System.out.println(o.getClass().getSimpleName() + " read back: " + fields);
    }

    @Test
    public void run() throws Exception {
        ReflectedParcelable$Dimensions d = new ReflectedParcelable$Dimensions();
        d.a = 10; d.b = 20; d.c = 320; d.d = 50;
        print(ReflectedParcelableTest.roundTrip(d, ReflectedParcelable$Dimensions.CREATOR));
        ReflectedParcelable$PlayerProperties p = new ReflectedParcelable$PlayerProperties();
        // k gets whatever StringDecoder.decode returns for 6160.
        p.k = StringDecoder.decode(6160);
        p.g = 3;
        p = ReflectedParcelableTest.roundTrip(p, ReflectedParcelable$PlayerProperties.CREATOR);
        print(p);
        // Also prints the two accessors after the round trip.
        System.out.println("  f()=" + p.f() + " g()=" + p.g());
        ReflectedParcelable$Properties q = new ReflectedParcelable$Properties();
        q.b = true; q.d = 7; q.e = 0.75f;
        print(ReflectedParcelableTest.roundTrip(q, ReflectedParcelable$Properties.CREATOR));
    }
}
