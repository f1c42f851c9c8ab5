// Stands in for kotlin.Unit (a is Unit.INSTANCE).
package u2;

public final class Unit {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
