// Stand-in for Flutter's FlutterRenderer: tracks whether Flutter UI is displayed; with no Dart, the first frame comes only when a start, try or test plays it (onFirstFrame).
package io.flutter.embedding.engine.renderer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FlutterRenderer {
    private final List<FlutterUiDisplayListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean displayingFlutterUi;
    private volatile boolean paused;

    public void addIsDisplayingFlutterUiListener(FlutterUiDisplayListener listener) {
        listeners.add(listener);
        if (displayingFlutterUi) {
            listener.b();
        }
    }

    public void removeIsDisplayingFlutterUiListener(FlutterUiDisplayListener listener) {
        listeners.remove(listener);
    }

    public boolean isDisplayingFlutterUi() {
        return displayingFlutterUi;
    }

    /** Dart has rendered its first frame. */
    public void onFirstFrame() {
        displayingFlutterUi = true;
        for (FlutterUiDisplayListener listener : listeners) {
            listener.b();
        }
    }

    /** The render surface went away: Flutter UI is no longer displayed. */
    public void stopRenderingToSurface() {
        if (displayingFlutterUi) {
            displayingFlutterUi = false;
            for (FlutterUiDisplayListener listener : listeners) {
                listener.a();
            }
        }
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public boolean isPaused() {
        return paused;
    }
}
