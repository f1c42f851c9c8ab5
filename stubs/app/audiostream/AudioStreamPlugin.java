// Stand-in for the record plugin's stream handler under the name app.audiostream.AudioStreamPlugin: resultCallback is its event sink.
package app.audiostream;

public class AudioStreamPlugin {
    public volatile Object resultCallback;
}
