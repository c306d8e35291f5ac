package model;

import java.io.Serializable;

/**
 * One video of the device's media store. Passed between screens and services inside Bundles, so
 * it is Serializable. duration is in milliseconds, as a String.
 */
public class VideoModel implements Serializable {
    public String videoId;
    public String folderName;
    public String thumbPath;
    public String displayName;
    public String size;
    public String duration;
    public String dateModified;
    public String title;
    /** The file path the players open. */
    public String uri;
    public String resolution;
    public int orientation;
}
