/*
 * Adds to LayoutListener a call that lays out one chunk of a ViewGroup, given a position, deltas,
 * a mode and an output array.
 */
package ui.compat;

import android.view.ViewGroup;

public interface LayoutChunker extends LayoutListener {
    void layoutChunk(ViewGroup viewGroup, int x, int y, int dx, int dy, int mode, int[] out);
}
