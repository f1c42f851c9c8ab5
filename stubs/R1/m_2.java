// Stand-in for Flutter's MethodCall under its obfuscated name R1.m_2: field a = method, b = arguments, a(key) = argument(key).
package R1;

import io.flutter.plugin.common.MethodCall;

public class m_2 extends MethodCall {
    public final String a;
    public final Object b;

    public m_2(String method, Object arguments) {
        super(method, arguments);
        this.a = method;
        this.b = arguments;
    }

    public <T> T a(String key) {
        return argument(key);
    }

    /** The given call as an m_2: itself when it is one, else a copy. */
    public static m_2 of(MethodCall call) {
        return call instanceof m_2 ? (m_2) call : new m_2(call.method, call.arguments);
    }
}
