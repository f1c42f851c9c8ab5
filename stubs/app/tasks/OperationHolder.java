// Stand-in for a library operation holder (a Kotlin lambda's receiver) under the name app.tasks.OperationHolder: execute runs its operation.
package app.tasks;

public interface OperationHolder {
    void execute(Object operation);
}
