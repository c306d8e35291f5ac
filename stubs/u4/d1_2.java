// Stand-in for the default methods of ExoPlayer's Player.EventListener (obfuscated name u4.d1_2), written from its callers.
package u4;

import f6.k_2;
import s5.l0_2;

/** Default listener callbacks: each does nothing. */
public final class d1_2 {
    private d1_2() {
    }

    public static void a(e1_2.a_2 listener, boolean value) {
    }

    public static void b(e1_2.a_2 listener, boolean value) {
    }

    public static void c(e1_2.a_2 listener, s0_2 mediaItem, int reason) {
    }

    public static void d(e1_2.a_2 listener, boolean playWhenReady, int reason) {
    }

    public static void e(e1_2.a_2 listener, b1_2 playbackParameters) {
    }

    public static void f(e1_2.a_2 listener, int value) {
    }

    public static void g(e1_2.a_2 listener, int value) {
    }

    public static void j(e1_2.a_2 listener, int reason) {
    }

    public static void k(e1_2.a_2 listener, int reason) {
    }

    public static void l(e1_2.a_2 listener) {
    }

    public static void m(e1_2.a_2 listener, boolean value) {
    }

    public static void n(e1_2.a_2 listener, p1_2 timeline, int reason) {
    }

    public static void o(e1_2.a_2 listener, l0_2 trackGroups, k_2 trackSelections) {
    }
}
