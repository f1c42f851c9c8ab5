// Stand-in for Flutter's io.flutter.plugin.platform.PlatformView under the name nativeview.PlatformView (a type only; no members called).
package nativeview;

public interface PlatformView {
}
