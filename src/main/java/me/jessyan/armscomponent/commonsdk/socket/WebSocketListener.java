package me.jessyan.armscomponent.commonsdk.socket;

import okhttp3.Response;

import okio.ByteString;

/**
 * All callbacks default to no-ops, so subclasses override only what they need.
 */
public abstract class WebSocketListener {
    /**
     * Invoked when a web socket has been accepted by the remote peer and
     * may begin transmitting messages.
     */
    public void onOpen(Response response) {}

    /**
     * Invoked when a text message has been received.
     */
    public void onMessage(String text) {}

    /**
     * Invoked when a binary message has been received.
     */
    public void onMessageBytes(ByteString bytes) {}

    /**
     * Called without a payload when a pong arrives.
     */
    public void onPong(){

    }

    /**
     * Invoked when the peer has indicated that no more incoming messages will
     * be transmitted.
     */
    public void onClosing(int code, String reason) {}

    /**
     * Invoked when both peers have indicated that no more messages will be
     * transmitted.
     */
    public void onClosed(int code, String reason) {}

    /**
     * Invoked when a web socket has failed.
     */
    public void onFailure(Throwable t, Response response) {}

}
