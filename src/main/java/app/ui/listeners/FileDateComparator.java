/*
 * Orders File objects newest first by lastModified: a later time sorts earlier and equal times
 * compare as 0. Arguments that are not File throw ClassCastException, and the FirstActivity
 * argument is ignored.
 */
package app.ui.listeners;

import java.io.File;
import java.util.Comparator;

import media.tool.djnamemixer.activity.FirstActivity;

public class FileDateComparator implements Comparator {
    public FileDateComparator(FirstActivity aThis) {
    }

    @Override
    public int compare(Object a, Object b) {
        File file1 = (File) a;
        File file2 = (File) b;
        if (file1.lastModified() > file2.lastModified()) {
            return -1;
        } else if (file1.lastModified() < file2.lastModified()) {
            return 1;
        } else {
            return 0;
        }
    }
}
