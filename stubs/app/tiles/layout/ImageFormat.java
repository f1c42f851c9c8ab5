// Stand-in for ResourceProto.ImageFormat of ProtoLayout (proto enum).
package app.tiles.layout;

public enum ImageFormat {
    IMAGE_FORMAT_UNDEFINED,
    IMAGE_FORMAT_RGB_565,
    IMAGE_FORMAT_ARGB_8888,
    UNRECOGNIZED,
}
