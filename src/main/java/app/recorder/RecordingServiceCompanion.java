/*
 * Companion object of WearRecordingForegroundService; it holds nothing.
 */
package app.recorder;

public final class RecordingServiceCompanion {
}
