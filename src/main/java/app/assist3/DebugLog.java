/*
 * Debug logging that always echoes each message to standard output and, once a log file is set,
 * also appends it with a time-of-day stamp. Appends from log are serialized on a shared lock. A
 * running line counter triggers compaction once it passes 2000: the file is rewritten as a banner,
 * the latest session-start header and the last 1000 other lines, through a temporary file renamed
 * over the original. Exceptions from writing or compacting are swallowed, so log never throws to
 * its callers.
 */
package app.assist3;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import format.StringFormat;
import text.Charsets;
import text.StringUtil;
import util.CloseUtil;
import util.FileIo;

public abstract class DebugLog {
    /**
     * While this is null, log only prints to standard output.
     */
    public static File logFile;
    public static final Object lock = new Object();
    /**
     * Counts lines appended since startup or since the last successful compaction, not lines
     * actually in the file, so it starts at 0 even when the file already has content.
     */
    public static int lineCount;
    /**
     * SimpleDateFormat is not thread-safe; log uses it only through appendLine while holding lock.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US);

    public static void log(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        System.out.println(message);
        try {
            File f = logFile;
            if (f != null) {
                // Holding the lock keeps two threads from interleaving writes or compacting at the
                // same time.
                synchronized (lock) {
                    appendLine(f, message);
                    Unit unit = Unit.INSTANCE;
                }
            }
        } catch (Exception unused) {
        }
    }

    public static void appendLine(File file, String message) throws IOException {
        if (file != null) {
            // Example: message "ok" logged at 09:05:01.250 becomes "[09:05:01.250] ok" followed by
            // a newline.
            String line = "[" + dateFormat.format(new Date()) + "] " + message + "\n";
            Charset charset = Charsets.DEFAULT;
            Intrinsics.checkNotNullParameter(line, "text");
            Intrinsics.checkNotNullParameter(charset, "charset");
            FileOutputStream fos = new FileOutputStream(file, true);
            try {
                FileIo.writeString(fos, line, charset);
            } catch (Throwable e) {
                // On a write failure the stream is closed with the error attached and the error is
                // rethrown; the normal path closes it just below.
                try {
                    throw e;
                } finally {
                    CloseUtil.closeFinally(fos, e);
                }
            }
            fos.close();
            int i = lineCount + 1;
            lineCount = i;
            // The 2001st append triggers compaction. If compaction fails, lineCount is not reset,
            // so every later append retries it until one succeeds.
            if (i > 2000) {
                // Shrink the log file once it has grown past the limit.
                try {
                    Integer kept = compactLog(file, FileIo.readLines(file));
                    if (kept != null) {
                        lineCount = kept.intValue();
                    }
                } catch (Exception unused) {
                }
            }
        }
    }

    // Keeps the last session header on top, followed by the most recent 1000 lines.
    public static Integer compactLog(File target, ArrayList<String> allLines) {
        // Empty input leaves the file untouched and returns 0, which restarts the counter.
        if (allLines.isEmpty()) {
            return 0;
        }
        // Scanning backwards finds the latest session header (behind appendLine's "[HH:mm:ss.SSS] "
        // prefix) first; after previous(), nextIndex() is that element's own index.
        ListIterator<String> it = allLines.listIterator(allLines.size());
        int headerIndex;
        while (true) {
            if (!it.hasPrevious()) {
                headerIndex = -1;
                break;
            }
            if (StringUtil.contains(it.previous(), "] === 原生会话开始", false)) {
                headerIndex = it.nextIndex();
                break;
            }
        }
        String str = null;
        if (headerIndex >= 0) {
            str = allLines.get(headerIndex);
        }
        // Collects up to 1000 lines from the end, skipping the header so it is not written twice;
        // the reverse afterwards restores file order.
        ArrayList tail = new ArrayList(1000);
        for (int i = allLines.size() - 1; i >= 0; i--) {
            if (i != headerIndex) {
                if (tail.size() >= 1000) {
                    break;
                }
                Object obj = allLines.get(i);
                tail.add(obj);
            }
        }
        Collections.reverse(tail);
        StringBuilder sb = new StringBuilder();
        sb.append("=== 日志压缩：设备信息固定置顶，保留最近 1000 行 ===\n");
        if (str != null) {
            sb.append(str);
            sb.append('\n');
        }
        Iterator it2 = tail.iterator();
        Intrinsics.checkNotNullExpressionValue(it2, "iterator(...)");
        while (it2.hasNext()) {
            Object next = it2.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
            sb.append((String) next);
            sb.append('\n');
        }
        // Writes to "<name>.tmp" in the same directory and renames it over the target. If the
        // rename fails, the target is deleted and the rename is retried; a second failure removes
        // the temp file and returns null.
        File outFile = new File(target.getParentFile(), StringFormat.concat(target.getName(), ".tmp"));
        try {
            String string = sb.toString();
            Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
            FileIo.writeText(outFile, string);
            if (!outFile.renameTo(target)) {
                if (target.exists()) {
                    target.delete();
                }
                if (!outFile.renameTo(target)) {
                    outFile.delete();
                    return null;
                }
            }
            // The count equals the lines written: the banner, the optional header and the tail.
            // Example: 2001 lines containing a header gives 1 + 1 + 1000 = 1002.
            return Integer.valueOf(1 + (str != null ? 1 : 0) + tail.size());
        } catch (Exception unused) {
            try {
                outFile.delete();
            } catch (Exception unused2) {
            }
            return null;
        }
    }
}
