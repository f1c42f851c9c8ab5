// Stand-in for the record plugin's encoder (started, then fed PCM) under the name app.muxer.AudioEncoder.
package app.muxer;

public interface AudioEncoder {
    void start();

    void encode(byte[] pcm);
}
