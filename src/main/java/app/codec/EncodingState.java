package app.codec;

public final class EncodingState {
    /**
     * Mode 0, no pending bytes, no bits spent.
     */
    public static final EncodingState INITIAL_STATE = new EncodingState(BitSegment.EMPTY, 0, 0, 0);
    public final BitSegment segment;
    public final int mode;
    public final int groupCount;
    public final int bitCount;

    public EncodingState withNextByte(int i) {
        BitSegment segment = this.segment;
        int mode = this.mode;
        int bitCount = this.bitCount;
        // Modes 4 and 2 must return to mode 0 before bytes are counted.
        if (mode == 4 || mode == 2) {
            int t = ModeTables.TRANSITIONS[mode][0];
            // Table entries hold the bit length in the high 16 bits and the code in the low 16.
            int bitLength = t >> 16;
            segment = new BitValueSegment(segment, t & 0xffff, bitLength);
            bitCount += bitLength;
            mode = 0;
        }
        // Bytes 0 and 31 cost 18 bits (byte plus two 5-bit header fields); byte 62 costs 9, since
        // over 62 the headers become 5+16 bits instead of 20.
        int bitLength = groupCount != 0 && groupCount != 31 ? (groupCount == 62 ? 4 + 5 : 8) : (8 + 5 + 5);
        EncodingState newState =
                new EncodingState(segment, mode, groupCount + 1, bitCount + bitLength);
        // A run closes at 2078 bytes, ending just after byte i.
        if (newState.groupCount == 2078) {
            newState = newState.flushChunk(i + 1);
        }
        return newState;
    }

    /**
     * byteIndex is one past the run's last byte; the run starts at byteIndex minus groupCount.
     */
    public EncodingState flushChunk(int byteIndex) {
        int length = groupCount;
        // No pending bytes: nothing to add.
        if (length == 0) {
            return this;
        }
        return new EncodingState(
                new ByteRangeSegment(segment, byteIndex - length, length), mode, 0, bitCount);
    }

    public EncodingState switchMode(int newMode, int instruction) {
        int bitCount = this.bitCount;
        BitSegment segment = this.segment;
        int mode = this.mode;
        // The transition cost applies only when the mode actually changes.
        if (newMode != mode) {
            int t = ModeTables.TRANSITIONS[mode][newMode];
            int bitLength = t >> 16;
            segment = new BitValueSegment(segment, t & 0xffff, bitLength);
            bitCount += bitLength;
        }
        // Mode 2 instructions take 4 bits, every other mode 5.
        int bitLength = newMode == 2 ? (4) : (5);
        segment = new BitValueSegment(segment, instruction, bitLength);
        // groupCount restarts at 0 and no ByteRangeSegment is added here.
        return new EncodingState(segment, newMode, 0, bitCount + bitLength);
    }

    public EncodingState addPrefixedRun(int prefix, int length) {
        BitSegment segment = this.segment;
        int mode = this.mode;
        int bitLength = mode == 2 ? (4) : (5);
        int modeInstruction = ModeTables.PREFIX_COSTS[mode][prefix];
        segment = new BitValueSegment(segment, modeInstruction, bitLength);
        segment = new BitValueSegment(segment, length, 5);
        // Mode stays the same; cost is the instruction plus a 5-bit length.
        return new EncodingState(segment, this.mode, 0, this.bitCount + bitLength + 5);
    }

    public EncodingState(BitSegment segment, int mode, int groupCount, int bitCount) {
        this.segment = segment;
        this.mode = mode;
        this.groupCount = groupCount;
        this.bitCount = bitCount;
    }

    public boolean isCheaperThan(EncodingState s2) {
        // Charges this state the cost of switching into s2's mode.
        int bitCount = this.bitCount + (ModeTables.TRANSITIONS[this.mode][s2.mode] >> 16);
        // Adds 10 bits when s2 has a pending run and this one has none or a longer one.
        if (s2.groupCount > 0 && (groupCount == 0 || groupCount > s2.groupCount)) {
            bitCount += 10;
        }
        // Ties count as cheaper.
        return bitCount <= s2.bitCount;
    }

    @Override
    public String toString() {
        return String.format("%s bits=%d bytes=%d", ModeTables.MODE_NAMES[mode], Integer.valueOf(bitCount),
                Integer.valueOf(groupCount));
    }
}
