// Stand-in for LayoutElementBuilders.FontFeatureSetting of ProtoLayout, used for its text form.
package props;

import app.tiles.layout.TagProp;

public final class FontFamilyFormatter {
    private final TagProp tag;

    public FontFamilyFormatter(TagProp tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        return "FontFeatureSetting{tag=" + tag.getTag() + "}";
    }
}
