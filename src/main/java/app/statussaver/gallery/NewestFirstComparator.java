/*
 * Comparator that orders File objects newest first by last-modified time, returning -1, 1, or 0
 * when the times are equal.
 */
package app.statussaver.gallery;

import java.io.File;
import java.util.Comparator;

public class NewestFirstComparator implements Comparator {

    /**
     * The fragment argument is not stored; the order depends only on the files.
     */
    public NewestFirstComparator(MediaFragment videoFragment) {

    }

    @Override
    public int compare(Object obj, Object obj2) {
        if (((File) obj).lastModified() > ((File) obj2).lastModified()) {
            return -1;
        }
        return ((File) obj).lastModified() < ((File) obj2).lastModified() ? 1 : 0;
    }
}
