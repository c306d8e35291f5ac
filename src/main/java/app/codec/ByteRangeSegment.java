/*
 * Writes a run of input bytes, text[offset] through text[offset+length-1], eight bits each, with a
 * 5-bit 31 marker and a length field before them.
 */
package app.codec;

import com.google.zxing.common.BitArray;

public final class ByteRangeSegment extends BitSegment {
    public final short offset;
    public final short length;

    public ByteRangeSegment(BitSegment previous, int offset, int length) {
        super(previous);
        this.offset = (short) offset;
        this.length = (short) length;
    }

    @Override
    public void write(BitArray output, byte[] text) {
        for (int i = 0; i < length; ++i) {
            // Length header before the first byte, and again at byte 31 for runs of up to 62 bytes
            if (i == 0 || (i == 31 && length <= 62)) {
                output.appendBits(31, 5);
                if (length > 62) {
                    output.appendBits(length - 31, 16);
                } else {
                    if (i == 0) {
                        output.appendBits(Math.min(length, 31), 5);
                    } else {
                        output.appendBits(length - 31, 5);
                    }
                }
            }
            output.appendBits(text[offset + i], 8);
        }
    }

    @Override
    public String toString() {
        // The range shown is inclusive, so offset 3 and length 2 prints <3::4>.
        return "<" + offset + "::" + (offset + length - 1) + ">";
    }
}
