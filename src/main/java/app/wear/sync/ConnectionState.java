/*
 * What the watch shows about its link to the phone: nothing waiting, items queued until the phone
 * can take them, or a sync run under way.
 */
package app.wear.sync;

public enum ConnectionState {
    CONNECTED_IDLE,
    OFFLINE_QUEUED,
    SYNCING
}
