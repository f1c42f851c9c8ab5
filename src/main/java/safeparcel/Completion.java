/*
 * Callback handed to RecordingController.saveEnvelope (kind 3): onComplete marks the take as
 * stored by setting the flag it holds.
 */
package safeparcel;

import kotlin.jvm.internal.Ref;

public final class Completion {
    public final int kind;
    public final Ref.BooleanRef done;

    public Completion(int kind, Ref.BooleanRef done) {
        this.kind = kind;
        this.done = done;
    }

    public void onComplete() {
        done.element = true;
    }
}
