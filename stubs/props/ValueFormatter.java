// Stand-in for the ProtoLayout builder wrappers of value props (TypeBuilders Bool/Float/Int32/String props, AnimationSpec, Modifiers), used for their text form.
package props;

import app.tiles.layout.BoolProp;
import app.tiles.layout.FloatProp;
import app.tiles.layout.IntProp;
import app.tiles.layout.Modifiers;
import app.tiles.layout.StringProp;

public final class ValueFormatter {
    private final Object proto;
    private final int kind;

    public ValueFormatter(Object proto, int kind) {
        this.proto = proto;
        this.kind = kind;
    }

    /** The text form of a modifiers message: the modifiers it has set. */
    public static Object format(Modifiers modifiers) {
        // Lists only clickable (by its id), padding, border and background; ProtoLayout's
        // Modifiers text also covers its other modifiers, such as semantics.
        StringBuilder text = new StringBuilder("Modifiers{");
        text.append("clickable=").append(modifiers.hasClickable() ? modifiers.getClickable().getId() : null);
        text.append(", padding=").append(modifiers.hasPadding() ? "set" : null);
        text.append(", border=").append(modifiers.hasBorder() ? "set" : null);
        text.append(", background=").append(modifiers.hasBackground() ? "set" : null);
        return text.append("}").toString();
    }

    @Override
    public String toString() {
        switch (kind) {
            case 20:
                return "BoolProp{value=" + ((BoolProp) proto).getValue() + "}";
            case 21:
                return "FloatProp{value=" + ((FloatProp) proto).getValue() + "}";
            case 22:
                return "Int32Prop{value=" + ((IntProp) proto).getValue() + "}";
            case 23:
                return "StringProp{value=" + ((StringProp) proto).getValue() + "}";
            case 26:
                return "AnimationSpec{}";
            default:
                return String.valueOf(proto);
        }
    }
}
