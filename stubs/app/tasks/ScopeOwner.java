// Stand-in for a library coroutine scope owner (constructor argument only) under the name app.tasks.ScopeOwner.
package app.tasks;

public interface ScopeOwner {
}
