package app.codec;

public final class BitPackingUtil {

    // Word sizes in bits
    public static final int[] WORD_LENGTHS = new int[]{
            4, 6, 6, 8, 8, 8, 8, 8, 8, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10,
            12, 12, 12, 12, 12, 12, 12, 12, 12, 12
    };

    public static d9.a_2 repack(d9.a_2 packed, int targetStreamLength, int wordSize) {
        int symbolCount = packed.d / wordSize;
        e9.a_2 ct;
        switch (wordSize) {
            case 4:
                ct = e9.a_2.j;
                break;
            case 6:
                ct = e9.a_2.i;
                break;
            case 8:
                ct = e9.a_2.l;
                break;
            case 10:
                ct = e9.a_2.h;
                break;
            case 12:
                ct = e9.a_2.g;
                break;
            default:
                throw new IllegalArgumentException("Unsupported word size " + wordSize);
        }

        e9.c_2 te1 = new e9.c_2(ct);
        int wordCount = targetStreamLength / wordSize;
        int[] words = new int[wordCount];
        // packed must not hold more whole words than wordCount, or words overflows.
        for (int i = 0, s = packed.d / wordSize; i < s; ++i) {
            int word = 0;
            for (int j = 0; j < wordSize; ++j) {
                boolean value = packed.e(i * wordSize + j);
                // The first bit read becomes the word's most significant bit.
                word |= value ? 1 << (wordSize - j - 1) : 0;
            }
            words[i] = word;
        }
        // Slots from symbolCount up to wordCount start at zero; their count goes to te1.
        te1.a(words, wordCount - symbolCount);

        // Leading zero bits make the output exactly targetStreamLength long; 100 bits at 8-bit
        // words gives 4 padding bits and 12 words.
        int extra = targetStreamLength % wordSize;
        d9.a_2 writer = new d9.a_2();
        writer.c(0, extra);
        for (int i = 0; i < wordCount; ++i) {
            writer.c(words[i], wordSize);
        }
        return writer;
    }

    public static d9.a_2 stuffBits(d9.a_2 data, int wordSize) {
        d9.a_2 buffer = new d9.a_2();
        int n = data.d;
        // All ones except the lowest bit; wordSize 6 gives 0b111110.
        int mask = (1 << wordSize) - 2;
        for (int i = 0; i < n; i += wordSize) {
            int word = 0;
            for (int j = 0; j < wordSize; ++j) {
                // Bits past the end of data are padded with ones.
                if (i + j >= n || data.e(i + j)) {
                    word |= 1 << (wordSize - 1 - j);
                }
            }
            // Top bits all ones: emit with low bit 0, and i-- makes the next word restart at this
            // word's last bit.
            if ((word & mask) == mask) {
                buffer.c((word & mask), wordSize);
                i--;
            } else if ((word & mask) == 0) {
                word |= 1;
                buffer.c(word, wordSize);
                i--;
            } else {
                buffer.c(word, wordSize);
            }
        }
        return buffer;
    }

    public static void drawFinderPattern(d9.b_2 m, int x, int y) {
        // Rings sit at even distances 0, 2, 4… below y, all centred on (x, x).
        for (int i = 0; i < y; i += 2) {
            for (int j = x - i; j <= x + i; ++j) {
                m.b(j, x - i);
                m.b(j, x + i);
                m.b(x - i, j);
                m.b(x + i, j);
            }
        }
        m.b(x - y, x - y);
        m.b(x - y + 1, x - y);
        m.b(x - y, x - y + 1);
        m.b(x + y, x - y);
        m.b(x + y, x - y + 1);
        m.b(x + y, x + y - 1);
    }
}
