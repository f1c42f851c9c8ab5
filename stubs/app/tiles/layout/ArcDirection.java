// Stand-in for LayoutElementProto.ArcDirection of ProtoLayout (proto enum).
package app.tiles.layout;

public enum ArcDirection {
    ARC_DIRECTION_NORMAL,
    ARC_DIRECTION_CLOCKWISE,
    ARC_DIRECTION_COUNTER_CLOCKWISE,
    UNRECOGNIZED,
}
