/*
 * Accepts regular files whose names end in ".json", as decided by StringUtil.endsWith with its
 * flag set to false. Both kind branches run the same test, so the kind value does not change which
 * files pass, and directories never pass.
 */
package app.assist3;

import java.io.File;
import java.io.FileFilter;

import text.StringUtil;

public final class JsonFileFilter implements FileFilter {
    public final int kind;

    public JsonFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean accept(File file) {
        switch (this.kind) {
            case 0:
                if (file.isFile()) {
                    String name = file.getName();
                    if (StringUtil.endsWith(name, ".json", false)) {
                        return true;
                    }
                }
                return false;
            default:
                if (file.isFile()) {
                    String name2 = file.getName();
                    if (StringUtil.endsWith(name2, ".json", false)) {
                        return true;
                    }
                }
                return false;
        }
    }
}
