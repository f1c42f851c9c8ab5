// Stand-in for a Flutter embedding internal under its obfuscated name io.flutter.plugin.platform.k_2: e(visible).
package io.flutter.plugin.platform;

public interface k_2 {
    void e(boolean visible);
}
