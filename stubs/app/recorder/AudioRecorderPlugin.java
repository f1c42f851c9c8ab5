// Stand-in for the record plugin's state stream handler under the name app.recorder.AudioRecorderPlugin: resultCallback is its event sink.
package app.recorder;

public class AudioRecorderPlugin {
    public volatile Object resultCallback;
}
