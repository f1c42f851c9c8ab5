// Stand-in for the ProtoLayout builder wrappers of enum props (font variant and weight, alignments, text overflow), used for their text form.
package props;

import app.tiles.layout.FontVariantProp;
import app.tiles.layout.FontWeightProp;
import app.tiles.layout.HorizontalAlignProp;
import app.tiles.layout.MultilineAlignProp;
import app.tiles.layout.OverflowProp;
import app.tiles.layout.VerticalAlignProp;

public final class EnumFormatter {
    private final Object proto;
    private final int kind;

    public EnumFormatter(Object proto, int kind) {
        this.proto = proto;
        this.kind = kind;
    }

    /**
     * The fingerprint is ignored here, while ProtoLayout's prop wrappers keep it and return it
     * from getFingerprint.
     */
    public EnumFormatter(Object proto, Object fingerprint, int kind) {
        this(proto, kind);
    }

    @Override
    public String toString() {
        switch (kind) {
            case 6:
                return "FontVariantProp{value=" + ((FontVariantProp) proto).getValue() + "}";
            case 7:
                return "FontWeightProp{value=" + ((FontWeightProp) proto).getValue() + "}";
            case 8:
                return "HorizontalAlignmentProp{value=" + ((HorizontalAlignProp) proto).getValue() + "}";
            case 17:
                return "TextAlignmentProp{value=" + ((MultilineAlignProp) proto).getValue() + "}";
            case 18:
                return "TextOverflowProp{value=" + ((OverflowProp) proto).getValue() + "}";
            case 19:
                return "VerticalAlignmentProp{value=" + ((VerticalAlignProp) proto).getValue() + "}";
            default:
                return String.valueOf(proto);
        }
    }
}
