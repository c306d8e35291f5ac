package app.codec;

import java.util.Comparator;

public class CostComparator implements Comparator {
    public CostComparator(ModeTables modeTables) {

    }

    @Override
    public int compare(Object o1, Object o2) {
        EncodingState first = (EncodingState) o1;
        EncodingState second = (EncodingState) o2;
        // Fewest bits first; mode and pendingByteCount play no part.
        return first.bitCount - second.bitCount;
    }
}
