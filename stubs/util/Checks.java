// Stand-in for Compose's throwIllegalStateException and ProtoLayout's LayoutElementBuilders.layoutElementFromProto (used for the text form of a layout element).
package util;

import app.tiles.layout.LayoutContent;
import app.work.storage.ProtoHolder;

public final class Checks {
    private Checks() {
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** The builder wrapper of a layout element, whose toString is the element's text form. */
    public static Object describe(LayoutContent content) {
        if (content.hasBox()) return new ProtoHolder(10, content.getBox(), null);
        if (content.hasText()) return new ProtoHolder(12, content.getText(), null);
        if (content.hasColumn()) return "Column{contents=" + content.getColumn().getContentsList().size() + " elements}";
        if (content.hasSpacer()) return "Spacer{height=DpProp{value=" + content.getSpacer().getHeight().getValue() + "}}";
        throw new IllegalStateException("Proto was not a recognised instance of LayoutElement");
    }
}
