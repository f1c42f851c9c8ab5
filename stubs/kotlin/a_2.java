// Stands in for kotlin.ResultKt.createFailure; hands on to it.
package kotlin;

public final class a_2 {
    private a_2() {
    }

    public static Object a(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
