// Stand-in for androidx.appcompat's MenuBuilder under the name menu.MenuModel (only passed to a PresenterCallback).
package menu;

public class MenuModel {
}
