/*
 * Reads and writes small line-based text files. readLines returns the trimmed, non-empty lines of
 * a file, or an empty list when the file is missing or reading fails. writeLines writes the lines
 * newline-terminated through a temporary file and swallows every error. ioExecutor runs on a
 * single daemon thread, so submitted work runs one task at a time in submission order.
 */
package app.assist3;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import util.FileIo;
import collections.ByteStrings;
import collections.EmptyList;
import collections.CollectionUtils;
import text.StringUtil;

public final class AudioFileStore {
    public static final AudioFileStore INSTANCE = new AudioFileStore();
    public static final ExecutorService ioExecutor;

    static {
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor(new DaemonThreadFactory(0));
        ioExecutor = newSingleThreadExecutor;
    }

    public static final List readLines(File file) {
        if (file.isFile()) {
            try {
                ArrayList lines = FileIo.readLines(file);
                ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(lines));
                Iterator it = lines.iterator();
                while (it.hasNext()) {
                    arrayList.add(StringUtil.trim((String) it.next()).toString());
                }
                ArrayList arrayList2 = new ArrayList();
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    Object next = it2.next();
                    // Trimming happens first, so whitespace-only lines are dropped as well.
                    if (((String) next).length() > 0) {
                        arrayList2.add(next);
                    }
                }
                return arrayList2;
            } catch (Throwable ignored) {
                return EmptyList.INSTANCE;
            }
        }
        return EmptyList.INSTANCE;
    }

    public static void writeLines(File file, ArrayList arrayList) {
        try {
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                // mkdirs creates any missing parent folders so the temp file can be written.
                parentFile.mkdirs();
            }
            // write to a temp file first, then move it over the target
            File tempFile = new File(file.getPath() + ".tmp");
            // For example, ["a", "b"] is written as "a\nb\n", and an empty list writes an empty
            // file.
            FileIo.writeText(tempFile, arrayList.isEmpty() ? "" : ByteStrings.joinToString(arrayList, "\n", null, null, null, 62) + "\n");
            if (!tempFile.renameTo(file)) {
                // When the rename fails, the same text is written straight to the target and the
                // temp file is removed.
                FileIo.writeText(file, arrayList.isEmpty() ? "" : ByteStrings.joinToString(arrayList, "\n", null, null, null, 62) + "\n");
                tempFile.delete();
            }
        } catch (Throwable ignored) {
        }
    }
}
