// Stand-in for ExoPlayer's DefaultExtractorsFactory (obfuscated name a5.f_2), written from its callers.
package a5;

/** Extractors handed to the media source factory; the platform's retriever reads the media here. */
public class f_2 {
}
