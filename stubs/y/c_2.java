// Stand-in for androidx.compose.foundation.pager.PagerState (g = currentPage).
package y;

public abstract class c_2 {
    private final E.i0 page;

    protected c_2(int initialPage) {
        page = androidx.compose.runtime.SnapshotStateKt.mutableIntStateOf(initialPage);
    }

    public abstract int getPageCount();

    public final int g() {
        return page.g();
    }

    /** scrollToPage without animation; the page is kept within 0 until pageCount. */
    public final void setCurrentPage(int target) {
        int count = getPageCount();
        page.h(count <= 0 ? 0 : Math.max(0, Math.min(count - 1, target)));
    }
}
