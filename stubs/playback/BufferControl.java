// Stand-in for ExoPlayer's DefaultLoadControl under its clean name (playback.BufferControl), written from its callers.
package playback;

import u4.h0_2;

public class BufferControl extends h0_2 {
}
