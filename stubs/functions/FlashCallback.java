// Stands in for kotlin.jvm.functions.Function1 (invoke named parentOf): a function of one argument
// that gives the argument's parent.
package functions;

public interface FlashCallback {
    Object parentOf(Object receiver);
}
