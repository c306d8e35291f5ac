/*
 * Checks the Aztec encoder pieces against bit strings: EncodingState mode switches, shifts, byte
 * runs and cost comparison, then BitPackingUtil's bit stuffing, Reed-Solomon repacking and finder
 * pattern drawing. States are built directly from a segment, a mode, a pending byte count and a
 * bit count. The helpers turn BitArrays to and from strings of '0' and '1' so that expected codes
 * read as text, and write rebuilds a state's output by walking its segment chain.
 */
package app.codec;

import static org.junit.Assert.*;

import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;

import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;

public class CodecTest {
    /**
     * Mode numbers as EncodingState uses them; they also index the rows and columns of the latch
     * table below.
     */
    static final int UPPER = 0, LOWER = 1, DIGIT = 2, MIXED = 3, PUNCT = 4;

    static BitArray bits(String s) {
        BitArray out = new BitArray();
        // Spaces only group the digits for reading; each remaining '0' or '1' becomes one bit.
        for (char c : s.replace(" ", "").toCharArray()) {
            out.appendBits(c - '0', 1);
        }
        return out;
    }

    static String str(BitArray a) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < a.getSize(); i++) {
            sb.append(a.get(i) ? '1' : '0');
        }
        return sb.toString();
    }

    /** Writes a state's segments oldest first, as an encoder does. */
    static String write(EncodingState state, byte[] text) {
        Deque<BitSegment> chain = new ArrayDeque<>();
        // Segments link backward from the newest through previous; pushing each onto the front of
        // the deque reverses the chain, so the loop below writes oldest first.
        for (BitSegment s = state.segment; s != null; s = s.previous) {
            chain.push(s);
        }
        BitArray out = new BitArray();
        for (BitSegment s : chain) {
            s.write(out, text);
        }
        return str(out);
    }

    @Test
    public void transitionsCostTheStandardLatchesAndWriteThem() {
        // Cheapest latch lengths of the five modes (rows: from, columns: to).
        int[][] latchBits = {{0, 5, 5, 5, 10}, {9, 0, 5, 5, 10}, {4, 9, 0, 9, 14}, {5, 5, 10, 0, 5}, {5, 10, 10, 10, 0}};
        for (int from = 0; from < 5; from++) {
            EncodingState start = new EncodingState(BitSegment.EMPTY, from, 0, 0);
            for (int to = 0; to < 5; to++) {
                EncodingState s = start.switchMode(to, 1);
                // Expected cost is the latch plus one character: 5 bits, or 4 when the target is
                // DIGIT. For example, LOWER to UPPER is 9 + 5 = 14.
                assertEquals(from + "->" + to, latchBits[from][to] + (to == DIGIT ? 4 : 5), s.bitCount);
                assertEquals(to, s.mode);
            }
        }
        // LOWER to UPPER goes through DIGIT: D/L 11110, U/L 1110, then the character.
        assertEquals("11110" + "1110" + "00010", write(new EncodingState(BitSegment.EMPTY, LOWER, 0, 0).switchMode(UPPER, 2), null));
        // DIGIT to PUNCT: U/L 1110, M/L 11101, P/L 11110.
        assertEquals("1110" + "11101" + "11110" + "00001", write(new EncodingState(BitSegment.EMPTY, DIGIT, 0, 0).switchMode(PUNCT, 1), null));
        // No latch within the same mode; DIGIT characters take 4 bits.
        assertEquals("0101", write(new EncodingState(BitSegment.EMPTY, DIGIT, 0, 0).switchMode(DIGIT, 5), null));
        // From the initial UPPER state, PUNCT costs the 10-bit latch plus a 5-bit character, 15
        // bits, with no bytes pending.
        assertEquals("PUNCT bits=15 bytes=0", EncodingState.INITIAL_STATE.switchMode(PUNCT, 1).toString());
    }

    @Test
    public void shiftsKeepTheModeAndWriteTheShiftCode() {
        EncodingState lower = new EncodingState(BitSegment.EMPTY, LOWER, 0, 0).shiftAndAppend(UPPER, 5);
        assertEquals(LOWER, lower.mode);
        // A shift keeps LOWER as the mode: a 5-bit shift code plus a 5-bit character.
        assertEquals(10, lower.bitCount);
        assertEquals("11100" + "00101", write(lower, null));
        EncodingState digit = new EncodingState(BitSegment.EMPTY, DIGIT, 0, 0).shiftAndAppend(UPPER, 3);
        // The shift out of DIGIT uses a 4-bit code, so 4 + 5 = 9.
        assertEquals(9, digit.bitCount);
        assertEquals("1111" + "00011", write(digit, null));
        assertEquals("00000" + "00001", write(EncodingState.INITIAL_STATE.shiftAndAppend(PUNCT, 1), null));
    }

    @Test
    public void bytesReturnToUpperAndWriteTheirHeaders() {
        byte[] text = {'a', 'b', (byte) 0xff};
        EncodingState s = EncodingState.INITIAL_STATE.switchMode(PUNCT, 1);
        for (int i = 0; i < text.length; i++) {
            // Each byte is added by its index into text; the first one leaves PUNCT for UPPER.
            s = s.withNextByte(i);
        }
        assertEquals(UPPER, s.mode);
        assertEquals(3, s.pendingByteCount);
        // That is 54 bits: the 15 of the PUNCT switch, a 5-bit latch back to UPPER, 18 for the
        // first byte (5-bit shift code, 5-bit count, 8 data bits) and 8 for each later byte.
        assertEquals(15 + 5 + 18 + 8 + 8, s.bitCount);
        s = s.flushChunk(text.length);
        assertEquals(0, s.pendingByteCount);
        // The count field reads 00011, three bytes, and the byte values are taken from text only
        // at write time.
        assertEquals("11101" + "11110" + "00001" + "11111" + "11111" + "00011" + "01100001" + "01100010" + "11111111", write(s, text));
        // With no bytes pending, flushing returns the very same state object.
        assertSame(s, s.flushChunk(3));
        // A run of 40 bytes gets a second header at byte 31 carrying the rest, 9.
        BitArray out = new BitArray();
        new ByteRangeSegment(null, 0, 40).write(out, new byte[40]);
        assertEquals(40 * 8 + 20, out.getSize());
        // The first 10-bit header covers 31 bytes, so the second header starts at bit 10 + 31 * 8
        // = 258.
        assertEquals("11111" + "01001", str(out).substring(10 + 31 * 8, 20 + 31 * 8));
        // Byte 62 costs 9 bits, and a longer run one 5+16-bit header.
        EncodingState run = new EncodingState(BitSegment.EMPTY, UPPER, 62, 0).withNextByte(62);
        // With 62 bytes already pending and no bits counted, the next byte adds 9, one bit beyond
        // its 8 data bits.
        assertEquals(9, run.bitCount);
        out = new BitArray();
        new ByteRangeSegment(null, 0, 100).write(out, new byte[100]);
        assertEquals(100 * 8 + 21, out.getSize());
        // The 16 bits after the 5-bit code hold 69, which is 100 minus the 31.
        assertEquals("11111" + "0000000001000101", str(out).substring(0, 21));
    }

    @Test
    public void cheaperStateCountsLatchAndPendingBytes() {
        EncodingState upper = new EncodingState(BitSegment.EMPTY, UPPER, 0, 10);
        // 10 bits plus the 5-bit latch to LOWER: ties count as cheaper.
        assertTrue(upper.isCheaperThan(new EncodingState(BitSegment.EMPTY, LOWER, 0, 15)));
        // Against 14 the latched cost of 15 is higher, so the answer is false.
        assertFalse(upper.isCheaperThan(new EncodingState(BitSegment.EMPTY, LOWER, 0, 14)));
        // A state with a pending run beats one without by up to 10 bits.
        assertFalse(upper.isCheaperThan(new EncodingState(BitSegment.EMPTY, UPPER, 2, 19)));
        assertTrue(upper.isCheaperThan(new EncodingState(BitSegment.EMPTY, UPPER, 2, 20)));
        // The comparator orders the cheaper state first, giving a negative result.
        assertTrue(new CostComparator(new ModeTables()).compare(upper, new EncodingState(BitSegment.EMPTY, LOWER, 0, 15)) < 0);
    }

    @Test
    public void stuffBitsBreaksRunsOfEqualBits() {
        // All-ones word: low bit 0, next word starts at its last bit; the tail is padded with ones.
        assertEquals("111110" + "100000" + "011111", str(BitPackingUtil.stuffBits(bits("111111 000000 1"), 6)));
        // Five zeros get a low 1; the next word takes the sixth 0 and five ones; the single 1 left
        // pads to 111111, which is all ones and so becomes 111110.
        assertEquals("000001" + "011111" + "111110", str(BitPackingUtil.stuffBits(bits("000000 111111"), 6)));
        // A word that is neither all ones nor all zeros passes through unchanged.
        assertEquals("101010", str(BitPackingUtil.stuffBits(bits("101010"), 6)));
    }

    @Test
    public void repackAddsCheckWordsOfTheWordSizesField() throws Exception {
        GenericGF[] fields = {GenericGF.AZTEC_PARAM, GenericGF.AZTEC_DATA_6, GenericGF.AZTEC_DATA_8,
                GenericGF.AZTEC_DATA_10, GenericGF.AZTEC_DATA_12};
        int[] sizes = {4, 6, 8, 10, 12};
        for (int k = 0; k < sizes.length; k++) {
            int w = sizes[k];
            BitArray data = new BitArray();
            data.appendBits(5, w);
            data.appendBits(3, w);
            // Two w-bit data words repacked into 7 words plus 3 spare bits leave 5 words for
            // checks.
            BitArray out = BitPackingUtil.repack(data, 7 * w + 3, w);
            // Leading zeros pad to the asked length; the data words stay first.
            assertEquals(7 * w + 3, out.getSize());
            String s = str(out);
            assertEquals("000", s.substring(0, 3));
            int[] words = new int[7];
            for (int i = 0; i < 7; i++) {
                words[i] = Integer.parseInt(s.substring(3 + i * w, 3 + (i + 1) * w), 2);
            }
            assertEquals(5, words[0]);
            assertEquals(3, words[1]);
            // Check words of that field correct two damaged words.
            words[0] ^= 1;
            words[6] ^= 2;
            // Five check words let the decoder correct up to two damaged words, here the first
            // data word and the last check word.
            new ReedSolomonDecoder(fields[k]).decode(words, 5);
            assertEquals(5, words[0]);
        }
        try {
            // A word size of 7 has no field in the list above and is expected to be rejected.
            BitPackingUtil.repack(new BitArray(), 14, 7);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void finderPatternHasEvenRingsAndOrientationMarks() {
        BitMatrix m = new BitMatrix(15);
        // The pattern is centred at (7, 7) with size 5; BitMatrix.get takes x, then y.
        BitPackingUtil.drawFinderPattern(m, 7, 5);
        for (int d = 0; d <= 4; d++) {
            boolean ring = d % 2 == 0;
            // Rings at an even distance from the centre are set and those at an odd distance
            // clear, checked along a row, a diagonal and a column.
            assertEquals(ring, m.get(7 + d, 7));
            assertEquals(ring, m.get(7 - d, 7 - d));
            assertEquals(ring, m.get(7, 7 + d));
        }
        // Orientation marks: three cells at the top-left corner, two at the top-right, one at the
        // bottom-right and none at the bottom-left.
        assertTrue(m.get(2, 2) && m.get(3, 2) && m.get(2, 3));
        assertTrue(m.get(12, 2) && m.get(12, 3) && m.get(12, 11));
        assertFalse(m.get(2, 12) || m.get(12, 12) || m.get(4, 2));
    }
}
