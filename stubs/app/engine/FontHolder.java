// Stand-in for Flutter's FlutterLoader background-init holder under the name app.engine.FontHolder.
package app.engine;

public class FontHolder {
    public Object delegate;
}
