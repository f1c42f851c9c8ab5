// Stand-in for androidx.compose.foundation.pager.DefaultPagerState; b is the scrollToPage/animateScrollToPage $default static (moves at once, never suspends).
package y;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public final class F_2 extends c_2 {
    private final Function0<Integer> pageCount;

    public F_2(int initialPage, Function0<Integer> pageCount) {
        super(initialPage);
        this.pageCount = pageCount;
    }

    @Override
    public int getPageCount() {
        return pageCount.invoke();
    }

    public static Object b(c_2 state, int page, Continuation<? super Unit> continuation) {
        state.setCurrentPage(page);
        return Unit.INSTANCE;
    }
}
