/*
 * The Flutter activity the app extends: once created it lets the subclass register its method-channel
 * handlers, which the Dart side (io.flutter.embedding.engine.DartSide) then calls.
 */
package host;

import android.app.Activity;
import android.os.Bundle;

import call.ChannelCall;

import channel.CallReply;

import io.flutter.embedding.engine.DartSide;

import java.util.function.BiConsumer;

public abstract class HostActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configure();
    }

    /** Called from onCreate: the place to register the channels' handlers. */
    protected void configure() {
    }

    protected void register(String channel, BiConsumer<ChannelCall, CallReply> handler) {
        DartSide.handlers.put(channel, (method, arguments) -> {
            CallReply reply = new CallReply();
            handler.accept(new ChannelCall(method, arguments), reply);
            return reply.value;
        });
    }
}
