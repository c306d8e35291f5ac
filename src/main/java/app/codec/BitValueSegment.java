/*
 * Writes a stored value in a fixed bit width; both are narrowed to short on construction.
 */
package app.codec;

import com.google.zxing.common.BitArray;

public final class BitValueSegment extends BitSegment {
    public final short value;
    public final short width;

    public BitValueSegment(BitSegment previous, int value, int width) {
        super(previous);
        this.value = (short) value;
        this.width = (short) width;
    }

    @Override
    public void write(BitArray output, byte[] text) {
        output.appendBits(value, width);
    }

    @Override
    public String toString() {
        // Setting bit width and dropping the first character keeps leading zeros: value 5, width 4
        // gives <0101>.
        return "<" + Integer.toBinaryString(value & ((1 << width) - 1) | (1 << width) | (1 << width)).substring(1) + ">";
    }
}
