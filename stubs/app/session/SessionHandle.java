// Stand-in for a library handle released on the main thread under the name app.session.SessionHandle.
package app.session;

public interface SessionHandle {
    void release();
}
