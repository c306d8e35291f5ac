// Stand-in for ExoPlayer's Player interface (obfuscated name u4.e1_2), written from its callers.
package u4;

import f6.k_2;
import s5.l0_2;

/** The player's listener interface lives here. */
public interface e1_2 {

    /** Player events. Each default forwards to d1_2, whose defaults do nothing. */
    interface a_2 {
        /** Play-when-ready or the playback state (1 idle, 2 buffering, 3 ready, 4 ended) changed. */
        default void g(boolean playWhenReady, int playbackState) {
        }

        /** The player failed; it is idle now. */
        default void n(k0_2 error) {
        }

        default void C(boolean playWhenReady, int reason) {
            d1_2.d(this, playWhenReady, reason);
        }

        default void r(s0_2 mediaItem, int reason) {
            d1_2.c(this, mediaItem, reason);
        }

        default void q(boolean value) {
            d1_2.a(this, value);
        }

        default void f(int value) {
            d1_2.g(this, value);
        }

        default void I(boolean value) {
            d1_2.m(this, value);
        }

        default void h(int reason) {
            d1_2.j(this, reason);
        }

        default void m(int reason) {
            d1_2.k(this, reason);
        }

        default void S(boolean value) {
            d1_2.b(this, value);
        }

        default void K(b1_2 playbackParameters) {
            d1_2.e(this, playbackParameters);
        }

        default void c() {
            d1_2.l(this);
        }

        default void B(int value) {
            d1_2.f(this, value);
        }

        default void x(p1_2 timeline, int reason) {
            d1_2.n(this, timeline, reason);
        }

        default void F(l0_2 trackGroups, k_2 trackSelections) {
            d1_2.o(this, trackGroups, trackSelections);
        }
    }
}
