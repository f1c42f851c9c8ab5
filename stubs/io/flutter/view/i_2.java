// Stand-in for a Flutter interface under its obfuscated name io.flutter.view.i_2 (implemented by CryptoLatencyHandler; no members called).
package io.flutter.view;

public interface i_2 {
}
