/*
 * Frames one audio transfer as a 4-byte big-endian length, then a UTF-8 JSON envelope of that
 * length, then the raw audio bytes. writeFrame and readFrame mirror each other, so the size limit
 * and byte order must change in both together. Neither method closes the streams it is given.
 */
package com.qualelin.shannian.wear.model;

import common.HashUtil;

import kotlin.jvm.internal.Intrinsics;

import app.work.storage.OffsetKt;

import kotlin.text.Charsets;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.json.JSONException;

public final class AudioChannelFraming {
    public static final int $stable = 0;
    public static final AudioChannelFraming INSTANCE = new AudioChannelFraming();
    /**
     * The writer throws above this size, and the reader accepts 1 to 65536 inclusive. For example,
     * a 70000-byte envelope throws before any byte is written, so the output is left untouched.
     */
    private static final int MAX_ENVELOPE_BYTES = 65536;

    private AudioChannelFraming() {
    }

    public final void writeFrame(OutputStream output, WatchAudioEnvelope envelope, InputStream audioInput) {
        try {
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(envelope, "envelope");
            Intrinsics.checkNotNullParameter(audioInput, "audioInput");
            byte[] bytes = envelope.toJsonString().getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            if (bytes.length > MAX_ENVELOPE_BYTES) {
                throw new IllegalArgumentException(HashUtil.concat("Envelope exceeds max size: ", bytes.length).toString());
            }
            DataOutputStream dataOutputStream = new DataOutputStream(output);
            dataOutputStream.writeInt(bytes.length);
            dataOutputStream.write(bytes);
            // The audio has no length prefix, so it ends wherever copyStream stops reading; the
            // frame must therefore be the last data on the stream.
            OffsetKt.copyStream(audioInput, dataOutputStream);
            dataOutputStream.flush();
        } catch (Throwable thrown) {
            // sneakyThrow passes checked exceptions such as IOException through unchanged without
            // declaring them.
            throw sneakyThrow(thrown);
        }
    }

    public final WatchAudioEnvelope readFrame(InputStream input, OutputStream audioOutput) throws IOException, JSONException {
        Intrinsics.checkNotNullParameter(input, "input");
        Intrinsics.checkNotNullParameter(audioOutput, "audioOutput");
        DataInputStream dataInput = new DataInputStream(input);
        int n = dataInput.readInt();
        // Rejects zero, negative values and anything from 65537 upward before allocating, which
        // caps the buffer at 64 KiB even when the input is corrupt.
        if (1 > n || n >= 65537) {
            throw new IllegalArgumentException(HashUtil.concat("Invalid envelope length: ", n).toString());
        }
        byte[] bytes0 = new byte[n];
        dataInput.readFully(bytes0);
        WatchAudioEnvelope watchAudioEnvelope = WatchAudioEnvelope.Companion.fromJsonString(new String(bytes0, Charsets.UTF_8));
        OffsetKt.copyStream(dataInput, audioOutput);
        audioOutput.flush();
        return watchAudioEnvelope;
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
