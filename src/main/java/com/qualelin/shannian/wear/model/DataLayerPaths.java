/*
 * Holds the names the phone and watch share for data-layer traffic: a capability name for each
 * side, a channel path for audio, a data path and key for the reminders JSON, and message paths
 * for requests, actions and acknowledgements. Every path ends in a version segment, so both sides
 * must use identical strings.
 */
package com.qualelin.shannian.wear.model;

public final class DataLayerPaths {
    public static final String CAPABILITY_PHONE = "flashmemo_wear_phone";
    public static final String CAPABILITY_WATCH = "flashmemo_wear_watch";
    public static final String CHANNEL_AUDIO_V1 = "/flashmemo/audio/v1";
    public static final String DATA_KEY_REMINDERS_JSON = "reminders_json";
    public static final String DATA_REMINDERS_V1 = "/flashmemo/reminders/v1";
    public static final DataLayerPaths INSTANCE = new DataLayerPaths();
    public static final String MSG_AUDIO_ACK_V1 = "/flashmemo/audio_ack/v1";
    public static final String MSG_REMINDERS_REQUEST_V1 = "/flashmemo/reminders/request/v1";
    public static final String MSG_REMINDER_ACTION_ACK_V1 = "/flashmemo/reminder_action_ack/v1";
    public static final String MSG_REMINDER_ACTION_V1 = "/flashmemo/reminder_action/v1";
    public static final int $stable = 0;

    private DataLayerPaths() {
    }
}
