// Stand-in for a SemanticsPropertiesKt setter: c = role = Role.Button.
package r0;

public final class r_2 {
    private r_2() {
    }

    public static void c(i_2 receiver) {
        receiver.d(p_2.Role, "Button");
    }
}
