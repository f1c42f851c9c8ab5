// Stand-in for the quick_actions plugin's host (its context) and Play services' Wearable API key under the name shortcuts.ShortcutHost.
package shortcuts;

public class ShortcutHost {
    public Object context;

    public ShortcutHost(Object context) {
        this.context = context;
    }
}
