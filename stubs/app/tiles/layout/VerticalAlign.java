// Stand-in for LayoutElementProto.SpanVerticalAlignment of ProtoLayout (proto enum).
package app.tiles.layout;

public enum VerticalAlign {
    SPAN_VERTICAL_ALIGN_UNDEFINED,
    SPAN_VERTICAL_ALIGN_BOTTOM,
    SPAN_VERTICAL_ALIGN_TEXT_BASELINE,
    UNRECOGNIZED,
}
