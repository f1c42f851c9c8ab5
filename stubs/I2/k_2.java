// Stands in for kotlin.jvm.internal.Lambda; extends it.
package I2;

import kotlin.jvm.internal.Lambda;

public abstract class k_2 extends Lambda<Object> {
    protected k_2(int arity) {
        super(arity);
    }
}
