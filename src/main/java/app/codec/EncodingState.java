package app.codec;

public final class EncodingState {
    /**
     * Mode 0, no pending bytes, no bits spent.
     */
    public static final EncodingState INITIAL_STATE = new EncodingState(BitSegment.EMPTY, 0, 0, 0);
    public final BitSegment segment;
    public final int mode;
    public final int pendingByteCount;
    public final int bitCount;

    public EncodingState withNextByte(int byteIndex) {
        BitSegment segment = this.segment;
        int mode = this.mode;
        int bitCount = this.bitCount;
        // Modes 4 and 2 must return to mode 0 before bytes are counted.
        if (mode == 4 || mode == 2) {
            int transition = ModeTables.TRANSITIONS[mode][0];
            // Table entries hold the bit length in the high 16 bits and the code in the low 16.
            int bitLength = transition >> 16;
            segment = new BitValueSegment(segment, transition & 0xffff, bitLength);
            bitCount += bitLength;
            mode = 0;
        }
        // Bytes 0 and 31 cost 18 bits (byte plus two 5-bit header fields); byte 62 costs 9, since
        // over 62 the headers become 5+16 bits instead of 20.
        int bitLength = pendingByteCount != 0 && pendingByteCount != 31 ? (pendingByteCount == 62 ? 4 + 5 : 8) : (8 + 5 + 5);
        EncodingState newState =
                new EncodingState(segment, mode, pendingByteCount + 1, bitCount + bitLength);
        // A run closes at 2078 bytes, ending just after this byte.
        if (newState.pendingByteCount == 2078) {
            newState = newState.flushChunk(byteIndex + 1);
        }
        return newState;
    }

    /**
     * byteIndex is one past the run's last byte; the run starts at byteIndex minus pendingByteCount.
     */
    public EncodingState flushChunk(int byteIndex) {
        int length = pendingByteCount;
        // No pending bytes: nothing to add.
        if (length == 0) {
            return this;
        }
        return new EncodingState(
                new ByteRangeSegment(segment, byteIndex - length, length), mode, 0, bitCount);
    }

    public EncodingState switchMode(int newMode, int value) {
        int bitCount = this.bitCount;
        BitSegment segment = this.segment;
        int mode = this.mode;
        // The transition cost applies only when the mode actually changes.
        if (newMode != mode) {
            int transition = ModeTables.TRANSITIONS[mode][newMode];
            int bitLength = transition >> 16;
            segment = new BitValueSegment(segment, transition & 0xffff, bitLength);
            bitCount += bitLength;
        }
        // Mode 2 values take 4 bits, every other mode 5.
        int bitLength = newMode == 2 ? (4) : (5);
        segment = new BitValueSegment(segment, value, bitLength);
        // pendingByteCount restarts at 0 and no ByteRangeSegment is added here.
        return new EncodingState(segment, newMode, 0, bitCount + bitLength);
    }

    public EncodingState shiftAndAppend(int shiftMode, int value) {
        BitSegment segment = this.segment;
        int mode = this.mode;
        int bitLength = mode == 2 ? (4) : (5);
        int shiftCode = ModeTables.SHIFT_CODES[mode][shiftMode];
        segment = new BitValueSegment(segment, shiftCode, bitLength);
        segment = new BitValueSegment(segment, value, 5);
        // Mode stays the same; cost is the shift code plus the 5-bit value.
        return new EncodingState(segment, this.mode, 0, this.bitCount + bitLength + 5);
    }

    public EncodingState(BitSegment segment, int mode, int pendingByteCount, int bitCount) {
        this.segment = segment;
        this.mode = mode;
        this.pendingByteCount = pendingByteCount;
        this.bitCount = bitCount;
    }

    public boolean isCheaperThan(EncodingState other) {
        // Charges this state the cost of switching into other's mode.
        int bitCount = this.bitCount + (ModeTables.TRANSITIONS[this.mode][other.mode] >> 16);
        // Adds 10 bits when other has a pending run and this one has none or a longer one.
        if (other.pendingByteCount > 0 && (pendingByteCount == 0 || pendingByteCount > other.pendingByteCount)) {
            bitCount += 10;
        }
        // Ties count as cheaper.
        return bitCount <= other.bitCount;
    }

    @Override
    public String toString() {
        return String.format("%s bits=%d bytes=%d", ModeTables.MODE_NAMES[mode], Integer.valueOf(bitCount),
                Integer.valueOf(pendingByteCount));
    }
}
