// Stand-in for zxing's ReedSolomonEncoder (obfuscated name e9.c_2): a thin layer over com.google.zxing.common.reedsolomon.ReedSolomonEncoder.
package e9;

import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;

public final class c_2 {
    public final ReedSolomonEncoder encoder;

    public c_2(a_2 field) {
        encoder = new ReedSolomonEncoder(field.field);
    }

    /** Writes ecWords check words into the last ecWords slots of words. */
    public void a(int[] words, int ecWords) {
        encoder.encode(words, ecWords);
    }
}
