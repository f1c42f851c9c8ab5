// Stands in for the link under a Play services channel: one byte stream each way between the two ends.
package com.google.android.gms.wearable.internal;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;

/**
 * Side 0 is the end that opened the channel, side 1 the end the listener service got. In memory the two directions
 * are pipes; through a folder (apps in two processes) they are the files 0to1 and 1to0, and the file closed ends both.
 */
public final class ChannelLink {
    private final Pipe[] pipes;
    private final File dir;

    ChannelLink() {
        this.pipes = new Pipe[] {new Pipe(), new Pipe()};
        this.dir = null;
    }

    ChannelLink(File dir) {
        this.pipes = null;
        this.dir = dir;
    }

    public InputStream input(int side) {
        return dir == null ? pipes[1 - side].input : new FileIn(new File(dir, (1 - side) + "to" + side));
    }

    public OutputStream output(int side) throws IOException {
        return dir == null ? pipes[side].output : new FileOut(new File(dir, side + "to" + (1 - side)));
    }

    /** Closes the channel: nothing more can be written either way; what is buffered is still read, then end of stream. */
    public void close() throws IOException {
        if (dir == null) {
            pipes[0].closeWrite();
            pipes[1].closeWrite();
        } else {
            new File(dir, "closed").createNewFile();
        }
    }

    private final class FileOut extends OutputStream {
        private final File file;
        private final FileOutputStream out;

        FileOut(File file) throws IOException {
            this.file = file;
            this.out = new FileOutputStream(file, true);
        }

        @Override public void write(int b) throws IOException {
            write(new byte[] {(byte) b}, 0, 1);
        }

        @Override public void write(byte[] b, int off, int len) throws IOException {
            if (new File(dir, "closed").exists()) throw new IOException("Channel closed");
            out.write(b, off, len);
        }

        /** Ends this direction only: the other end reads what was written, then end of stream. */
        @Override public void close() throws IOException {
            out.close();
            new File(file.getPath() + ".end").createNewFile();
        }
    }

    private final class FileIn extends InputStream {
        private final File file;
        private RandomAccessFile in;
        private long position;
        private boolean closed;

        FileIn(File file) {
            this.file = file;
        }

        @Override public int read() throws IOException {
            byte[] one = new byte[1];
            int n = read(one, 0, 1);
            return n < 0 ? -1 : one[0] & 0xff;
        }

        @Override public int read(byte[] b, int off, int len) throws IOException {
            if (len == 0) return 0;
            while (true) {
                if (closed) throw new IOException("Stream closed");
                // Whether the channel was closed is read before the length, so no byte written before it is missed.
                boolean ended = new File(dir, "closed").exists() || new File(file.getPath() + ".end").exists();
                if (in == null && file.exists()) in = new RandomAccessFile(file, "r");
                if (in != null && in.length() > position) {
                    in.seek(position);
                    int n = in.read(b, off, (int) Math.min(len, in.length() - position));
                    position += n;
                    return n;
                }
                if (ended) return -1;
                try {
                    Thread.sleep(10L);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new java.io.InterruptedIOException();
                }
            }
        }

        @Override public void close() throws IOException {
            closed = true;
            if (in != null) in.close();
        }
    }

    private static final class Pipe {
        private final ArrayDeque<byte[]> chunks = new ArrayDeque<>();
        private int offset;
        private boolean writeClosed;
        private boolean readClosed;

        synchronized void closeWrite() {
            writeClosed = true;
            notifyAll();
        }

        final OutputStream output = new OutputStream() {
            @Override public void write(int b) throws IOException {
                write(new byte[] {(byte) b}, 0, 1);
            }

            @Override public void write(byte[] b, int off, int len) throws IOException {
                if (off < 0 || len < 0 || off + len > b.length) throw new IndexOutOfBoundsException();
                synchronized (Pipe.this) {
                    if (writeClosed || readClosed) throw new IOException("Channel closed");
                    if (len == 0) return;
                    byte[] chunk = new byte[len];
                    System.arraycopy(b, off, chunk, 0, len);
                    chunks.addLast(chunk);
                    Pipe.this.notifyAll();
                }
            }

            @Override public void close() {
                closeWrite();
            }
        };

        final InputStream input = new InputStream() {
            @Override public int read() throws IOException {
                byte[] one = new byte[1];
                int n = read(one, 0, 1);
                return n < 0 ? -1 : one[0] & 0xff;
            }

            @Override public int read(byte[] b, int off, int len) throws IOException {
                if (off < 0 || len < 0 || off + len > b.length) throw new IndexOutOfBoundsException();
                if (len == 0) return 0;
                synchronized (Pipe.this) {
                    while (chunks.isEmpty() && !writeClosed && !readClosed) {
                        try {
                            Pipe.this.wait();
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                            throw new java.io.InterruptedIOException();
                        }
                    }
                    if (readClosed) throw new IOException("Stream closed");
                    if (chunks.isEmpty()) return -1;
                    int copied = 0;
                    while (copied < len && !chunks.isEmpty()) {
                        byte[] chunk = chunks.peekFirst();
                        int n = Math.min(len - copied, chunk.length - offset);
                        System.arraycopy(chunk, offset, b, off + copied, n);
                        copied += n;
                        offset += n;
                        if (offset == chunk.length) {
                            chunks.removeFirst();
                            offset = 0;
                        }
                    }
                    return copied;
                }
            }

            @Override public int available() {
                synchronized (Pipe.this) {
                    int n = 0;
                    for (byte[] chunk : chunks) n += chunk.length;
                    return n - offset;
                }
            }

            @Override public void close() {
                synchronized (Pipe.this) {
                    readClosed = true;
                    chunks.clear();
                    offset = 0;
                    Pipe.this.notifyAll();
                }
            }
        };
    }
}
