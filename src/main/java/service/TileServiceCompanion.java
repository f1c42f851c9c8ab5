/*
 * The companion object of the watch tile service.
 */
package service;

public final class TileServiceCompanion {
}
