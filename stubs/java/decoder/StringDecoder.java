/*
 * Stand-in for the hidden-string decoder (outside code that can't be had here). It decodes
 * nothing and holds no text: each number gets its own stable opaque token.
 */
package decoder;

public final class StringDecoder {
    public static String decode(int id) {
        return "#" + Integer.toHexString(id);
    }
}
