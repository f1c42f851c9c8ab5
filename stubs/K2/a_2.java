// Stands in for a merged name: the base of the accessibility command-argument classes
// (AccessibilityViewCommand.CommandArguments) and kotlin.collections.CollectionsKt statics
// (e build, j joinToString, n lastIndex, t listOf) plus m, the blocking wait on a future.
package K2;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import kotlin.collections.CollectionsKt;

public class a_2 {
    public a_2() {
    }

    public static w2.b_2 e(w2.b_2 builder) {
        return builder.build();
    }

    public static String j(List items, String separator) {
        return CollectionsKt.joinToString(items, separator, "", "", -1, "...", null);
    }

    public static Object m(Future future) throws ExecutionException, InterruptedException {
        return future.get();
    }

    public static int n(List list) {
        return CollectionsKt.getLastIndex(list);
    }

    public static List t(Object element) {
        return CollectionsKt.listOf(element);
    }
}
