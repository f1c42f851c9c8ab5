// Stand-in for Flutter's KeyEventChannel.EventResponseHandler under the name input.KeyEventReply.
package input;

public interface KeyEventReply {
    void onResponse(boolean handled);
}
