/*
 * Process-wide map with weakly held keys, wrapped so every access synchronizes.
 */
package ui.compat;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class WeakStore {
    public static final Map weakTagMap = Collections.synchronizedMap(new WeakHashMap());
}
