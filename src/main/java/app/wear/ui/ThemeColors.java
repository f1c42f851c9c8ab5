/*
 * Colour constants of the two keys' caps: the record key's frame, knob and icon (microphone or
 * stop square, with its shadow), the cancel key's frame, knob and cross, and the accent gradient
 * of the VU face. Values are Compose colours (ARGB in the high 32 bits).
 */
package app.wear.ui;

import X.m_2;

public final class ThemeColors {
    public static final long accentTop = m_2.c(0x59FFFFFFL);
    public static final long accentBottom = m_2.c(0x00FFFFFFL);
    public static final long toggleFrame = m_2.c(0x66FFFFFFL);
    public static final long toggleKnobTop = m_2.c(0xFFF6F3EDL);
    public static final long toggleKnobBottom = m_2.c(0xFFC8C2B6L);
    public static final long iconColor = m_2.c(0xFFE5621FL);
    public static final long iconShadow = m_2.c(0x59000000L);
    public static final long crossFrame = m_2.c(0x4DFFFFFFL);
    public static final long crossKnobTop = m_2.c(0xFFD9D4CAL);
    public static final long crossKnobBottom = m_2.c(0xFF9F998EL);
    public static final long crossLines = m_2.c(0xFF3A3833L);

    private ThemeColors() {
    }
}
