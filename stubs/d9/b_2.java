// Stand-in for zxing's BitMatrix (obfuscated name d9.b_2): a thin layer over com.google.zxing.common.BitMatrix.
package d9;

import com.google.zxing.common.BitMatrix;

public final class b_2 {
    public final BitMatrix matrix;

    public b_2(int dimension) {
        matrix = new BitMatrix(dimension);
    }

    /** Sets the bit at column x, row y. */
    public void b(int x, int y) {
        matrix.set(x, y);
    }
}
