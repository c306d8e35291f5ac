package app.codec;

import java.util.Comparator;

public class CostComparator implements Comparator {
    public CostComparator(ModeTables modeTables) {

    }

    @Override
    public int compare(Object s1, Object s2) {
        EncodingState bs1 = (EncodingState) s1;
        EncodingState bs2 = (EncodingState) s2;
        // Fewest bits first; mode and groupCount play no part.
        return bs1.bitCount - bs2.bitCount;
    }
}
