/*
 * Orders the recordings the orphan scan lists (mode 0): oldest first by last-modified time, then
 * by name, so the earlier take keeps a plain uuid when two file names give the same one.
 */
package app.reminder;

import java.io.File;
import java.util.Comparator;

public final class AudioOrMetaFileComparator implements Comparator<File> {

    public final int mode;

    public AudioOrMetaFileComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(File a, File b) {
        int byTime = Long.compare(a.lastModified(), b.lastModified());
        return byTime != 0 ? byTime : a.getName().compareTo(b.getName());
    }
}
