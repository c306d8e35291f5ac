/*
 * Holds one folder's path, display name and video count, which starts at zero.
 */
package app.folder;

import java.io.Serializable;

public class FolderInfo implements Serializable {
    public String path;
    public String name;
    public int videoCount = 0;
}
