// Stand-in for the same AIDL proxy (fcitx5-android's IVoiceInputCallback) under the name ipc.VoiceInputCallbackProxy.
package ipc;

public class VoiceInputCallbackProxy extends app.voice.VoiceInputCallbackProxy {
}
