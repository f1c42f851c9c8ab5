// Stands in for kotlin.io's file functions: whole-file text reads and writes in UTF-8, and file
// copies.
package util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import streams.StreamUtil;

public final class FileIo {
    private FileIo() {
    }

    /** The file's lines without their line breaks (\n, \r or \r\n). */
    public static ArrayList<String> readLines(File file) {
        ArrayList<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        } catch (IOException e) {
            throw FileIo.<RuntimeException>unchecked(e);
        }
        return lines;
    }

    /** Replaces the file's content with the text. */
    public static void writeText(File file, String text) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw FileIo.<RuntimeException>unchecked(e);
        }
    }

    /** Writes the text to the open stream in the given charset. */
    public static void writeString(FileOutputStream out, String text, Charset charset) {
        try {
            out.write(text.getBytes(charset));
        } catch (IOException e) {
            throw FileIo.<RuntimeException>unchecked(e);
        }
    }

    /** Copies the file's bytes to the target, replacing it; parent folders are made. */
    public static File copy(File source, File target) {
        File parent = target.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (FileInputStream in = new FileInputStream(source); FileOutputStream out = new FileOutputStream(target)) {
            StreamUtil.copy(in, out);
        } catch (IOException e) {
            throw FileIo.<RuntimeException>unchecked(e);
        }
        return target;
    }

    /** Lets an IOException pass without a throws clause, as in the Kotlin callers. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T unchecked(Throwable e) throws T {
        throw (T) e;
    }
}
