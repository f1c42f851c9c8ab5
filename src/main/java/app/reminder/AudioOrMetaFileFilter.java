/*
 * Filters directory listings by file name in one of two modes fixed at construction: mode 0 keeps
 * files that StringsKt.endsWith matches against ".wav" but not against ".tmp", and any other mode keeps files
 * matched against ".meta.json".
 */
package app.reminder;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileFilter;

public final class AudioOrMetaFileFilter implements FileFilter {

    // 0: accepts .wav files; any other value: accepts .meta.json files
    public final int mode;

    public AudioOrMetaFileFilter(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean accept(File file) {
        // Both branches check isFile() first, so directories are always rejected; any mode other
        // than 0, such as 1 or -1, selects the second branch.
        switch (this.mode) {
            case 0:
                if (file.isFile()) {
                    String name = file.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                    if (StringsKt.endsWith(name, ".wav", true)) {
                        String name2 = file.getName();
                        Intrinsics.checkNotNullExpressionValue(name2, "getName(...)");
                        // A name that passes the ".wav" check is still rejected if it also passes
                        // the ".tmp" check, which uses the same flag.
                        if (!StringsKt.endsWith(name2, ".tmp", true)) {
                            return true;
                        }
                    }
                }
                return false;
            default:
                if (file.isFile()) {
                    String name3 = file.getName();
                    Intrinsics.checkNotNullExpressionValue(name3, "getName(...)");
                    if (StringsKt.endsWith(name3, ".meta.json", true)) {
                        return true;
                    }
                }
                return false;
        }
    }
}
