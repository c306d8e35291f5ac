// Stand-in for zxing's GenericGF (obfuscated name e9.a_2): a thin layer over com.google.zxing.common.reedsolomon.GenericGF.
package e9;

import com.google.zxing.common.reedsolomon.GenericGF;

public final class a_2 {
    /** Fields of the Aztec code: 12-, 10- and 6-bit data words, 4-bit mode message, 8-bit data words. */
    public static final a_2 g = new a_2(GenericGF.AZTEC_DATA_12);
    public static final a_2 h = new a_2(GenericGF.AZTEC_DATA_10);
    public static final a_2 i = new a_2(GenericGF.AZTEC_DATA_6);
    public static final a_2 j = new a_2(GenericGF.AZTEC_PARAM);
    public static final a_2 l = new a_2(GenericGF.AZTEC_DATA_8);

    public final GenericGF field;

    public a_2(GenericGF field) {
        this.field = field;
    }
}
