// Stands in for the Bluetooth link when the two apps run in separate processes: a folder both sides open (system property datalayer.dir).
package com.google.android.gms.wearable.internal;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicLong;

/**
 * nodes/&lt;id&gt;: one file per node (name, capabilities), touched every second while the node is open; inbox/&lt;id&gt;/:
 * the events for a node, one file each, in order; items/: the data items, one file per uri; channels/&lt;token&gt;/: the
 * two directions of a channel as growing files. Every file is written under a temporary name, then renamed.
 */
final class FolderBus {
    static final String DIR_PROPERTY = "datalayer.dir";
    /** A node whose file was not touched for this long is gone (its process ended). */
    private static final long FRESH_MS = 5000L;
    private static final AtomicLong sequence = new AtomicLong();

    private FolderBus() {}

    static File dir() {
        String dir = System.getProperty(DIR_PROPERTY);
        return dir == null || dir.isEmpty() ? null : new File(dir);
    }

    static void writeNode(File dir, String id, String name, Iterable<String> capabilities) throws IOException {
        Properties props = new Properties();
        props.setProperty("name", name);
        props.setProperty("capabilities", String.join(",", capabilities));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        props.store(bytes, null);
        write(new File(dir, "nodes/" + id), bytes.toByteArray());
    }

    static void touchNode(File dir, String id) {
        new File(dir, "nodes/" + id).setLastModified(System.currentTimeMillis());
    }

    static void removeNode(File dir, String id) {
        new File(dir, "nodes/" + id).delete();
    }

    /** The open nodes as {id, name, comma-joined capabilities}. */
    static List<String[]> nodes(File dir) {
        List<String[]> nodes = new ArrayList<>();
        File[] files = new File(dir, "nodes").listFiles();
        if (files == null) return nodes;
        long now = System.currentTimeMillis();
        for (File file : files) {
            if (file.getName().endsWith(".tmp") || now - file.lastModified() > FRESH_MS) continue;
            Properties props = new Properties();
            try (InputStream in = new FileInputStream(file)) {
                props.load(in);
            } catch (IOException e) {
                continue;
            }
            nodes.add(new String[] {file.getName(), props.getProperty("name", file.getName()), props.getProperty("capabilities", "")});
        }
        return nodes;
    }

    static boolean isOpen(File dir, String id) {
        for (String[] node : nodes(dir)) {
            if (node[0].equals(id)) return true;
        }
        return false;
    }

    static void post(File dir, String targetId, byte[] event) throws IOException {
        String name = String.format("%020d-%08d", System.currentTimeMillis(), sequence.incrementAndGet() % 100_000_000L);
        write(new File(dir, "inbox/" + targetId + "/" + name + "-" + ProcessHandle.current().pid()), event);
    }

    /** The node's waiting events in order; each is removed as it is taken. */
    static List<byte[]> take(File dir, String id) {
        List<byte[]> events = new ArrayList<>();
        File[] files = new File(dir, "inbox/" + id).listFiles();
        if (files == null) return events;
        Arrays.sort(files);
        for (File file : files) {
            if (file.getName().endsWith(".tmp")) continue;
            try {
                byte[] event = read(file);
                if (file.delete()) events.add(event);
            } catch (IOException ignored) {
                // Taken by another reader in the meantime.
            }
        }
        return events;
    }

    /** Stores the item; returns the bytes it had before, or null. */
    static synchronized byte[] putItem(File dir, String uri, byte[] data) throws IOException {
        File file = new File(dir, "items/" + hex(uri));
        byte[] previous = file.exists() ? read(file) : null;
        write(file, data);
        return previous;
    }

    /** Every data item, by uri. */
    static Map<String, byte[]> items(File dir) {
        Map<String, byte[]> items = new LinkedHashMap<>();
        File[] files = new File(dir, "items").listFiles();
        if (files == null) return items;
        Arrays.sort(files);
        for (File file : files) {
            if (file.getName().endsWith(".tmp")) continue;
            try {
                items.put(unhex(file.getName()), read(file));
            } catch (IOException | IllegalArgumentException ignored) {
                // Not an item file.
            }
        }
        return items;
    }

    static File channelDir(File dir, String token) {
        File channel = new File(dir, "channels/" + token);
        channel.mkdirs();
        return channel;
    }

    private static void write(File file, byte[] data) throws IOException {
        file.getParentFile().mkdirs();
        File tmp = new File(file.getParentFile(), file.getName() + "." + sequence.incrementAndGet() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            out.write(data);
        }
        if (!tmp.renameTo(file)) {
            tmp.delete();
            throw new IOException("Could not write " + file);
        }
    }

    private static byte[] read(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            return in.readAllBytes();
        }
    }

    private static String hex(String text) {
        StringBuilder out = new StringBuilder();
        for (byte b : text.getBytes(StandardCharsets.UTF_8)) out.append(String.format("%02x", b & 0xff));
        return out.toString();
    }

    private static String unhex(String hex) {
        if (hex.length() % 2 != 0) throw new IllegalArgumentException(hex);
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
