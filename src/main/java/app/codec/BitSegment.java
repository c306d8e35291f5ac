/*
 * Base of a backward-linked chain of output pieces, each writing its own bits to a BitArray.
 */
package app.codec;

import com.google.zxing.common.BitArray;

public abstract class BitSegment {
    public static final BitSegment EMPTY = new BitValueSegment(null, 0, 0);

    public final BitSegment previous;

    public BitSegment(BitSegment previous) {
        this.previous = previous;
    }

    public abstract void write(BitArray output, byte[] text);
}
