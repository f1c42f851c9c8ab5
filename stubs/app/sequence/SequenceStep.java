// Stand-in for a library step (its action) under the name app.sequence.SequenceStep.
package app.sequence;

public class SequenceStep {
    public final Runnable action;

    public SequenceStep(Runnable action) {
        this.action = action;
    }
}
