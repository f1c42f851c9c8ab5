// Stands in for the link under a Play services channel: one byte pipe each way between the two ends.
package com.google.android.gms.wearable.internal;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;

/** Side 0 is the end that opened the channel, side 1 the end the listener service got. */
public final class ChannelLink {
    private final Pipe[] pipes = {new Pipe(), new Pipe()};

    public InputStream input(int side) {
        return pipes[1 - side].input;
    }

    public OutputStream output(int side) {
        return pipes[side].output;
    }

    /** Closes the channel: nothing more can be written either way; what is buffered is still read, then end of stream. */
    public void close() {
        pipes[0].closeWrite();
        pipes[1].closeWrite();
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
