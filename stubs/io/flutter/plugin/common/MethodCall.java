// Stand-in for Flutter's io.flutter.plugin.common.MethodCall: a method name and its arguments as plain Java values.
package io.flutter.plugin.common;

import java.util.Map;
import org.json.JSONObject;

public class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        if (method == null) {
            throw new IllegalArgumentException("Method name must not be null");
        }
        this.method = method;
        this.arguments = arguments;
    }

    /** The argument under key when the arguments are a map or a JSON object; null without arguments. */
    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        if (arguments == null) {
            return null;
        }
        if (arguments instanceof Map) {
            return (T) ((Map<?, ?>) arguments).get(key);
        }
        if (arguments instanceof JSONObject) {
            return (T) ((JSONObject) arguments).opt(key);
        }
        throw new ClassCastException();
    }
}
