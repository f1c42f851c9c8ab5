// Stand-in for the record plugin's main-thread EventSink wrapper under the name app.recorder.EventSink: delegate is the wrapped sink.
package app.recorder;

public class EventSink {
    public final app.callback.ResultCallback delegate;

    public EventSink(app.callback.ResultCallback delegate) {
        this.delegate = delegate;
    }
}
