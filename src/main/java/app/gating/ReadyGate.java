/*
 * Merged no-argument checks, chosen by kind. Kind 7 tells whether the assist overlay's Dart side
 * can take the first PCM now: its engine has reported ready and the assist channel exists.
 */
package app.gating;

import app.assist3.AssistController;

public final class ReadyGate {
    public final int kind;

    public ReadyGate(int kind) {
        this.kind = kind;
    }

    public Object check() {
        switch (this.kind) {
            default:
                return AssistController.engineReady && AssistController.assistChannel != null;
        }
    }
}
