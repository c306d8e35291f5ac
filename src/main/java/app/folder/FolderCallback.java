package app.folder;

/**
 * The owner of a FolderAdapter, told of folder clicks (FolderClickListener).
 */
public interface FolderCallback {
}
