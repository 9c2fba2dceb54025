package app.statussaver.gallery;

import java.io.File;
import java.util.Comparator;

/**
 * Orders the status folder's files newest first for the Saved tab.
 */
public class StatusNewestFirstComparator implements Comparator {

    public StatusNewestFirstComparator(SavedImagesFragment imageFragment) {

    }

    // Orders files by modification time, most recent first
    @Override
    public int compare(Object obj, Object obj2) {
        // Files that are missing or unreadable report time 0 and so end up last.
        if (((File) obj).lastModified() > ((File) obj2).lastModified()) {
            return -1;
        }
        return ((File) obj).lastModified() < ((File) obj2).lastModified() ? 1 : 0;
    }
}
