/*
 * Holds one of four trigger kinds in a single slot: inner_ stores the object and innerCase_
 * records which kind it is, with 0 meaning none. The case numbers match the field-number
 * constants, so 3 means an OnLoadTrigger and 4 an OnConditionMetTrigger. The getter and has
 * methods check innerCase_ before using inner_. e hands the four trigger classes to a0_2 after
 * inner_ and innerCase_.
 */
package app.tiles.layout;

import app.tiles.layout.MessageMethods$MethodKind;

public final class Trigger extends androidx.wear.protolayout.protobuf.y_2 {
    public static final int ON_CONDITION_MET_TRIGGER_FIELD_NUMBER = 4;
    public static final int ON_LOAD_TRIGGER_FIELD_NUMBER = 3;
    public static final int ON_VISIBLE_ONCE_TRIGGER_FIELD_NUMBER = 2;
    public static final int ON_VISIBLE_TRIGGER_FIELD_NUMBER = 1;
    private static volatile androidx.wear.protolayout.protobuf.X_2 PARSER = null;
    private static final Trigger DEFAULT_INSTANCE = new Trigger();
    /**
     * Only one kind is held at a time. A Trigger with innerCase_ 4 reports
     * hasOnConditionMetTrigger true and hasOnLoadTrigger false.
     */
    private int innerCase_ = 0;
    private Object inner_ = null;

    static {
        androidx.wear.protolayout.protobuf.y_2.o(Trigger.class, DEFAULT_INSTANCE);
    }

    public static Trigger getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // androidx.wear.protolayout.protobuf.y_2
    public final Object e(int methodToInvoke) {
        switch (MessageMethods$MethodKind.ordinal(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The trigger classes appear in field-number order: OnVisibleTrigger (1),
                // OnVisibleOnceTrigger (2), OnLoadTrigger (3), OnConditionMetTrigger (4).
                return new androidx.wear.protolayout.protobuf.a0_2(DEFAULT_INSTANCE, "", new Object[]{"inner_", "innerCase_", OnVisibleTrigger.class, OnVisibleOnceTrigger.class, OnLoadTrigger.class, OnConditionMetTrigger.class});
            case 3:
                return new Trigger();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                androidx.wear.protolayout.protobuf.X_2 parser = PARSER;
                if (parser == null) {
                    synchronized (Trigger.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new androidx.wear.protolayout.protobuf.x_2();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final OnConditionMetTrigger getOnConditionMetTrigger() {
        // Checking the case first means inner_ is cast only when it holds this kind. Any other
        // case, including 0, returns OnConditionMetTrigger.getDefaultInstance().
        return this.innerCase_ == 4 ? (OnConditionMetTrigger) this.inner_ : OnConditionMetTrigger.getDefaultInstance();
    }

    public final void verifyOnLoadTrigger() {
        if (this.innerCase_ == 3) {
            OnLoadTrigger onLoadTrigger = (OnLoadTrigger) this.inner_;
            return;
        }
        // The value is unused; the read only touches OnLoadTrigger's static state.
        int marker = OnLoadTrigger.CLASS_INIT_MARKER;
    }

    public final boolean hasOnConditionMetTrigger() {
        return this.innerCase_ == 4;
    }

    public final boolean hasOnLoadTrigger() {
        return this.innerCase_ == 3;
    }
}
