/*
 * Abstract Android Service base that carries a shared DEFAULT_MODE constant of 0.
 */
package app.assist3;

import android.app.Service;

public abstract class BaseBridgeService extends Service {
    public static final int DEFAULT_MODE = 0;
}
