package app.codec;

/**
 * Latch and shift tables of the five text modes: 0 UPPER, 1 LOWER, 2 DIGIT, 3 MIXED, 4 PUNCT.
 * DIGIT codes are 4 bits wide, the others 5.
 */
public final class ModeTables {
    public static final String[] MODE_NAMES = {"UPPER", "LOWER", "DIGIT", "MIXED", "PUNCT"};

    /**
     * Cheapest way from one mode to another: bit length << 16 | the latch codes, each written in
     * the width of the mode it is sent from. Single latches: L/L 28 (from UPPER, MIXED), M/L 29
     * (from UPPER, LOWER), D/L 30 (from UPPER, LOWER), P/L 30 (from MIXED), U/L 29 (from MIXED),
     * 31 (from PUNCT), 14 (from DIGIT); LOWER has no U/L.
     */
    public static final int[][] TRANSITIONS = {
            // UPPER to: -, L/L, D/L, M/L, M/L P/L
            {0, 5 << 16 | 28, 5 << 16 | 30, 5 << 16 | 29, 10 << 16 | 29 << 5 | 30},
            // LOWER to: D/L U/L, -, D/L, M/L, M/L P/L
            {9 << 16 | 30 << 4 | 14, 0, 5 << 16 | 30, 5 << 16 | 29, 10 << 16 | 29 << 5 | 30},
            // DIGIT to: U/L, U/L L/L, -, U/L M/L, U/L M/L P/L
            {4 << 16 | 14, 9 << 16 | 14 << 5 | 28, 0, 9 << 16 | 14 << 5 | 29, 14 << 16 | 14 << 10 | 29 << 5 | 30},
            // MIXED to: U/L, L/L, U/L D/L, -, P/L
            {5 << 16 | 29, 5 << 16 | 28, 10 << 16 | 29 << 5 | 30, 0, 5 << 16 | 30},
            // PUNCT to: U/L, U/L L/L, U/L D/L, U/L M/L, -
            {5 << 16 | 31, 10 << 16 | 31 << 5 | 28, 10 << 16 | 31 << 5 | 30, 10 << 16 | 31 << 5 | 29, 0},
    };

    /**
     * Shift code from a mode into another for one character, in the width of the mode it is sent
     * from; -1 where no shift exists. P/S is 0 in every mode but PUNCT; U/S is 28 in LOWER and 15
     * in DIGIT.
     */
    public static final int[][] SHIFT_CODES = {
            {-1, -1, -1, -1, 0},
            {28, -1, -1, -1, 0},
            {15, -1, -1, -1, 0},
            {-1, -1, -1, -1, 0},
            {-1, -1, -1, -1, -1},
    };
}
