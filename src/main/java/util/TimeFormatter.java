package util;

/**
 * Formats a duration for the video lists.
 */
public class TimeFormatter {

    /**
     * 65000 gives "01:05" and 3725000 gives "1:02:05". Hours appear only when non-zero.
     */
    public static String formatDuration(long millis) {
        long totalSeconds = millis / 1000L;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds / 60 % 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format("%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format("%02d:%02d", minutes, seconds);
    }
}
