// Stand-in for Flutter's accessibility SemanticsNode under its obfuscated name io.flutter.view.m_2 (used only as a parameter type).
package io.flutter.view;

public class m_2 {
}
