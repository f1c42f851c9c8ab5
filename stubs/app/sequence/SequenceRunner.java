// Stand-in for a library step runner (current step, advance hook) under the name app.sequence.SequenceRunner.
package app.sequence;

public class SequenceRunner {
    public SequenceStep current;
    public Runnable onAdvance;
}
