/*
 * Comparator that orders File objects newest first by last-modified time. It ranks the save
 * folder's listing and ignores the fragment passed in.
 */
package app.statussaver.gallery;

import java.io.File;
import java.util.Comparator;

public class SavedNewestFirstComparator implements Comparator {

    public SavedNewestFirstComparator(SavedImagesFragment imageFragment) {

    }

    // Orders files by modification time, most recent first
    @Override // java.util.Comparator
    public int compare(Object obj, Object obj2) {
        long lastModified = ((File) obj2).lastModified();
        long lastModified2 = ((File) obj).lastModified();
        // Times are read in swapped order: obj at 200 and obj2 at 100 give 100 < 200, which
        // returns -1 and puts obj first.
        return lastModified < lastModified2 ? -1 : lastModified == lastModified2 ? 0 : 1;
    }
}
