// Stand-in for the record plugin's RecordState under the name app.audio.RecordState: value is what Dart receives.
package app.audio;

public enum RecordState {
    PAUSE(0), RECORD(1), STOP(2);

    public final int value;

    RecordState(int value) {
        this.value = value;
    }
}
