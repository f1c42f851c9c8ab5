// Stand-in for ColorBuilders.ColorProp.fromProto of ProtoLayout, used for the text form of a colour.
package app.work.storage;

import app.tiles.layout.ColorProp;

public final class BadgeDrawLambda {
    private BadgeDrawLambda() {
    }

    public static Object colorString(ColorProp color) {
        return "ColorProp{color=" + color.getArgb() + ", dynamicValue=" + (color.hasDynamicValue() ? color.getDynamicValue() : null) + "}";
    }
}
