// Stand-in for androidx.appcompat's MenuPresenter.Callback under the name menu.PresenterCallback.
package menu;

public interface PresenterCallback {
    void onMenuClosed(MenuModel menu, boolean allMenusAreClosing);

    boolean onSubMenuOpened(MenuModel subMenu);
}
