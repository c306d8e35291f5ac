/*
 * Bit-level helpers built on ZXing's Aztec Galois fields. repack reads a bit stream as big-endian
 * words of wordSize bits, appends Reed-Solomon check words until targetStreamLength is filled, and
 * puts zero bits in front for any remainder. stuffBits regroups bits into words, inserting one bit
 * wherever a word's upper bits would be all ones or all zeros. drawFinderPattern sets concentric
 * square rings plus corner marks in a BitMatrix. The methods share no state.
 */
package app.codec;

import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;

public final class BitPackingUtil {

    // Word sizes in bits
    public static final int[] WORD_LENGTHS = new int[]{
            4, 6, 6, 8, 8, 8, 8, 8, 8, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10,
            12, 12, 12, 12, 12, 12, 12, 12, 12, 12
    };

    /**
     * Example: 24 packed bits, wordSize 6, targetStreamLength 50 gives 4 data words and 8 slots,
     * so 4 check words, then 2 zero bits followed by 48 word bits, exactly 50.
     */
    public static BitArray repack(BitArray packed, int targetStreamLength, int wordSize) {
        int symbolCount = packed.getSize() / wordSize;
        GenericGF field;
        // Only sizes 4, 6, 8, 10 and 12 have a field; any other size throws before any work is
        // done.
        switch (wordSize) {
            case 4:
                field = GenericGF.AZTEC_PARAM;
                break;
            case 6:
                field = GenericGF.AZTEC_DATA_6;
                break;
            case 8:
                field = GenericGF.AZTEC_DATA_8;
                break;
            case 10:
                field = GenericGF.AZTEC_DATA_10;
                break;
            case 12:
                field = GenericGF.AZTEC_DATA_12;
                break;
            default:
                throw new IllegalArgumentException("Unsupported word size " + wordSize);
        }

        ReedSolomonEncoder encoder = new ReedSolomonEncoder(field);
        int wordCount = targetStreamLength / wordSize;
        int[] words = new int[wordCount];
        // Trailing bits short of a full word are dropped by the division, and symbolCount must not
        // exceed wordCount or the store into words throws.
        for (int i = 0, s = packed.getSize() / wordSize; i < s; ++i) {
            int word = 0;
            for (int j = 0; j < wordSize; ++j) {
                boolean value = packed.get(i * wordSize + j);
                // Bit j of the group lands at position wordSize-1-j, so the first bit read is the
                // most significant.
                word |= value ? 1 << (wordSize - j - 1) : 0;
            }
            words[i] = word;
        }
        // Slots from symbolCount up to wordCount start at zero; their count goes to encoder.
        encoder.encode(words, wordCount - symbolCount);

        int extra = targetStreamLength % wordSize;
        BitArray writer = new BitArray();
        // The leading padding makes the output length equal targetStreamLength even when it is not
        // a multiple of wordSize.
        writer.appendBits(0, extra);
        for (int i = 0; i < wordCount; ++i) {
            writer.appendBits(words[i], wordSize);
        }
        return writer;
    }

    public static BitArray stuffBits(BitArray data, int wordSize) {
        BitArray buffer = new BitArray();
        int n = data.getSize();
        // The mask covers every bit but the lowest; for wordSize 6 it is 62, binary 111110.
        int mask = (1 << wordSize) - 2;
        for (int i = 0; i < n; i += wordSize) {
            int word = 0;
            for (int j = 0; j < wordSize; ++j) {
                // Positions past the end count as ones, so a short final group is padded with
                // ones.
                if (i + j >= n || data.get(i + j)) {
                    word |= 1 << (wordSize - 1 - j);
                }
            }
            if ((word & mask) == mask) {
                // Example wordSize 6, bits 111111: the upper five match the mask, so 111110 is
                // written and only five input bits are used.
                buffer.appendBits((word & mask), wordSize);
                // Together with i += wordSize this advances by wordSize-1, so the group's last bit
                // is read again as the next group's first.
                i--;
            } else if ((word & mask) == 0) {
                // All-zero upper bits get a forced low 1, so no written word is all zeros.
                word |= 1;
                buffer.appendBits(word, wordSize);
                i--;
            } else {
                buffer.appendBits(word, wordSize);
            }
        }
        return buffer;
    }

    /**
     * Example size 5: rings of half-side 0, 2 and 4, the first being the single center module.
     */
    public static void drawFinderPattern(BitMatrix matrix, int center, int size) {
        // Rings sit at even distances 0, 2, 4… below size, all centred on (center, center).
        for (int i = 0; i < size; i += 2) {
            for (int j = center - i; j <= center + i; ++j) {
                matrix.set(j, center - i);
                matrix.set(j, center + i);
                matrix.set(center - i, j);
                matrix.set(center + i, j);
            }
        }
        // Six modules at the corners of the square of half-side size: three at top-left, two at
        // top-right, one at bottom-right, making the pattern asymmetric.
        matrix.set(center - size, center - size);
        matrix.set(center - size + 1, center - size);
        matrix.set(center - size, center - size + 1);
        matrix.set(center + size, center - size);
        matrix.set(center + size, center - size + 1);
        matrix.set(center + size, center + size - 1);
    }
}
