// Stand-in for a Flutter plugin's platform-view creation parameters under the name platform.PlatformParams (a type only).
package platform;

public final class PlatformParams {
}
