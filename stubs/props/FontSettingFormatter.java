// Stand-in for LayoutElementBuilders.FontVariationSetting of ProtoLayout, used for its text form.
package props;

import app.tiles.layout.FontAxisProp;

public final class FontSettingFormatter {
    private final FontAxisProp axis;

    public FontSettingFormatter(FontAxisProp axis) {
        this.axis = axis;
    }

    @Override
    public String toString() {
        return "FontVariationSetting{axisTag=" + axis.getAxisTag() + ", value=" + axis.getValue() + "}";
    }
}
