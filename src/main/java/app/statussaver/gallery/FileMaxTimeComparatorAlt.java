package app.statussaver.gallery;

import app.media.model.UriEntry;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;

/**
 * Sorts File objects newest first. Long.compare gets the arguments reversed, so a file modified at
 * 2000 against one at 1000 gives Long.compare(1000, 2000) = -1, and the newer file comes first.
 */
public final class FileMaxTimeComparatorAlt implements Comparator {
    public static final FileMaxTimeComparatorAlt INSTANCE = new FileMaxTimeComparatorAlt();

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        File file = (File) obj;
        File file2 = (File) obj2;
        ArrayList<UriEntry> videoList = VideoFragment.videoList;
        // Orders files by modification time, newest first
        return Long.compare(file2.lastModified(), file.lastModified());
    }
}
