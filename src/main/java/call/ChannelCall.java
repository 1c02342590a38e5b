/*
 * A method call that arrived on a method channel: the method's name and its named arguments.
 */
package call;

import java.util.Map;

public final class ChannelCall {
    public final String method;
    public final Map<String, ?> arguments;

    public ChannelCall(String method, Map<String, ?> arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    public Object argument(String name) {
        return arguments.get(name);
    }
}
