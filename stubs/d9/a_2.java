// Stand-in for zxing's BitArray (obfuscated name d9.a_2): a thin layer over com.google.zxing.common.BitArray.
package d9;

import com.google.zxing.common.BitArray;

public final class a_2 {
    public final BitArray bits = new BitArray();
    /** Number of bits held. */
    public int d;

    /** Appends the numBits low bits of value, most significant first. */
    public void c(int value, int numBits) {
        bits.appendBits(value, numBits);
        d = bits.getSize();
    }

    /** The bit at index i. */
    public boolean e(int i) {
        return bits.get(i);
    }
}
