/*
 * Colour constants of the recorder screen that several draw lambdas share: the screen background,
 * the record key's on/off gradients, the knob highlight, the VU dial face (each tint a Start/End
 * pair that ChassisDrawBehind lerps by the recording progress), scale, red zone, needle and the
 * cancel key's frame and panel gradients. Values are Compose colours (ARGB in the high 32 bits).
 */
package app.wear.ui;

import X.m_2;

public final class DefaultColors {
    public static final long BACKGROUND = m_2.c(0xFF0E0E0DL);
    /** The same screen background under the name ChassisDrawBehind reads. */
    public static final long background = BACKGROUND;
    public static final long TOGGLE_ON_LIGHT = m_2.c(0xFFF07A3AL);
    public static final long TOGGLE_ON_DARK = m_2.c(0xFFC2501BL);
    public static final long TOGGLE_OFF_LIGHT = m_2.c(0xFFF4F1EAL);
    public static final long TOGGLE_OFF_MID = m_2.c(0xFFDAD5CBL);
    public static final long TOGGLE_OFF_DARK = m_2.c(0xFFB9B3A7L);
    public static final long HIGHLIGHT_LIGHT = m_2.c(0x59FFFFFFL);
    public static final long HIGHLIGHT_MID = m_2.c(0x14FFFFFFL);
    public static final long HIGHLIGHT_DARK = m_2.c(0x00FFFFFFL);
    public static final long dialFaceInnerStart = m_2.c(0xFFF3EBD6L);
    public static final long dialFaceInnerEnd = m_2.c(0xFFFFE9B8L);
    public static final long dialFaceMiddleStart = m_2.c(0xFFE6DCC3L);
    public static final long dialFaceMiddleEnd = m_2.c(0xFFF8D894L);
    public static final long dialFaceOuterStart = m_2.c(0xFFC9BEA4L);
    public static final long dialFaceOuterEnd = m_2.c(0xFFE3B767L);
    public static final long scaleMark = m_2.c(0xFF2B2924L);
    public static final long redZone = m_2.c(0xFFD8431FL);
    public static final long needle = m_2.c(0xFF1C1B19L);
    public static final long needleShadow = m_2.c(0x40000000L);
    public static final long pivotCap = m_2.c(0xFF2E2C28L);
    public static final long bezelRing = m_2.c(0xFF050505L);
    public static final long frameGradientTop = m_2.c(0xFF3A3833L);
    public static final long frameGradientBottom = m_2.c(0xFF171614L);
    public static final long panelGradientTop = m_2.c(0xFF4A4741L);
    public static final long panelGradientMiddle = m_2.c(0xFF33312CL);
    public static final long panelGradientBottom = m_2.c(0xFF22211DL);

    private DefaultColors() {
    }
}
