// Stand-in for ReLinker's ZipFileInZipEntry (an opened APK and the library entry found in it) under the name host.ShortcutHost.
package host;

public class ShortcutHost {
    public Object first;
    public Object second;

    public ShortcutHost(int kind, boolean unused) {
    }
}
