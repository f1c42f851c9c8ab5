/*
 * Helpers for the recorder's WAV files: building the 44-byte header, rewriting that header in
 * place once the data length is known, hashing a file with SHA-256 and rounding a byte count to
 * seconds. writeWavHeader and roundSeconds both assume 16 kHz mono 16-bit PCM, which is two bytes
 * per sample, the same format wavHeader writes for that rate.
 */
package app.recorder;

import app.work.storage.Clamping;
import util.CloseUtil;
import kotlin.jvm.internal.Intrinsics;
import safeparcel.CoroutineUtilsKt;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public final class WavFileUtil {
    // 44-byte RIFF header for mono 16-bit PCM.
    public static byte[] wavHeader(long dataSize, int sampleRate) {
        // Each mono sample takes two bytes, so 16000 Hz gives 32000 bytes per second.
        int byteRate = sampleRate * 2;
        // The data size is clamped to 0..Integer.MAX_VALUE so that it fits the header's 32-bit
        // fields.
        int clampedSize = (int) Clamping.clampLong(dataSize, 0L, 2147483647L);
        ByteBuffer buffer = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        // The fields are little-endian: a chunk size of 36 plus the data size (the file length
        // minus 8), a 16-byte format block, PCM format 1, one channel, the two rates, a block
        // align of 2, 16 bits per sample and finally the data size.
        buffer.put((byte) 82).put((byte) 73).put((byte) 70).put((byte) 70).putInt(36 + clampedSize).put((byte) 87).put((byte) 65).put((byte) 86).put((byte) 69).put((byte) 102).put((byte) 109).put((byte) 116).put((byte) 32).putInt(16).putShort((short) 1).putShort((short) 1).putInt(sampleRate).putInt(byteRate).putShort((short) 2).putShort((short) 16).put((byte) 100).put((byte) 97).put((byte) 116).put((byte) 97).putInt(clampedSize);
        byte[] header = buffer.array();
        Intrinsics.checkNotNullExpressionValue(header, "array(...)");
        return header;
    }

    public static String sha256Hex(File file) throws IOException, NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        FileInputStream fileInputStream = new FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            while (true) {
                int read = fileInputStream.read(buffer);
                // read returns -1 at end of file, which ends the loop.
                if (read <= 0) {
                    break;
                }
                messageDigest.update(buffer, 0, read);
            }
        } catch (Throwable th) {
            // On failure, closeFinally closes the stream with the original error and that error is
            // rethrown; on success, the stream is closed after the loop.
            try {
                throw th;
            } finally {
                CloseUtil.closeFinally(fileInputStream, th);
            }
        }
        fileInputStream.close();
        byte[] digest = messageDigest.digest();
        Intrinsics.checkNotNullExpressionValue(digest, "digest(...)");
        StringBuilder sb = new StringBuilder();
        sb.append("");
        int count = 0;
        // Each byte becomes two lowercase hex digits, so the 32-byte digest yields 64 characters.
        for (byte b : digest) {
            count++;
            if (count > 1) {
                sb.append("");
            }
            Object[] objArr = {Byte.valueOf(b)};
            sb.append(String.format("%02x", Arrays.copyOf(objArr, 1)));
        }
        sb.append("");
        return sb.toString();
    }

    public static void writeWavHeader(File file, long dataSize) throws IOException {
        byte[] header = wavHeader(dataSize, 16000);
        RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");
        try {
            // Only the first 44 bytes are overwritten and the audio after them is left intact, so
            // this call can run after recording to set the size fields.
            randomAccessFile.seek(0L);
            randomAccessFile.write(header);
            try {
                // Forces the header to storage. A failed sync is caught and handed to wrapFailure
                // instead of going to the outer handler.
                randomAccessFile.getFD().sync();
            } catch (Throwable th) {
                CoroutineUtilsKt.wrapFailure(th);
            }
        } catch (Throwable th2) {
            try {
                throw th2;
            } finally {
                CloseUtil.closeFinally(randomAccessFile, th2);
            }
        }
        randomAccessFile.close();
    }

    // Rounds a 16 kHz 16-bit mono byte count to whole seconds, at least 1.
    public static int roundSeconds(long byteCount) {
        // half is 16000 bytes, which is half a second of audio. Adding it before dividing by 32000
        // rounds to the nearest second: 48000 bytes (1.5 s) gives 2, 40000 gives 1, and 0 bytes is
        // raised to 1.
        int half = (int) ((16000 * 2) / 2);
        int seconds = (int) ((half + byteCount) / (half * 2));
        return seconds < 1 ? 1 : seconds;
    }
}
