// Stand-in for androidx.compose.runtime's snapshot state: mutableStateOf and friends, with read recording and write observers.
package androidx.compose.runtime;

import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SnapshotStateKt {
    /** Told of every state write (the value changed). */
    public interface WriteObserver {
        void onWrite(Object state);
    }

    /**
     * Reads are recorded in a per-thread set. Writes are not kept apart in snapshots as Compose
     * does: a write lands at once in the shared field, and observers run at once on the writing
     * thread, with no apply step.
     */
    private static final ThreadLocal<Set<Object>> READS = new ThreadLocal<>();
    private static final CopyOnWriteArrayList<WriteObserver> WRITE_OBSERVERS = new CopyOnWriteArrayList<>();

    private SnapshotStateKt() {
    }

    /** Records the states read on this thread into the given set until the returned previous set is restored. */
    public static Set<Object> recordReads(Set<Object> into) {
        Set<Object> previous = READS.get();
        READS.set(into);
        return previous;
    }

    public static void restoreReads(Set<Object> previous) {
        READS.set(previous);
    }

    public static void addWriteObserver(WriteObserver observer) {
        WRITE_OBSERVERS.add(observer);
    }

    public static void removeWriteObserver(WriteObserver observer) {
        WRITE_OBSERVERS.remove(observer);
    }

    static void read(Object state) {
        Set<Object> reads = READS.get();
        if (reads != null) {
            reads.add(state);
        }
    }

    static void write(Object state) {
        for (WriteObserver observer : WRITE_OBSERVERS) {
            observer.onWrite(state);
        }
    }

    /**
     * Only Objects.equals decides whether a write counts. Compose's mutableStateOf also accepts a
     * SnapshotMutationPolicy that can change this.
     */
    public static <T> E.e0_2<T> mutableStateOf(T value) {
        return new ValueState<>(value);
    }

    public static E.h0_2 mutableFloatStateOf(float value) {
        return new FloatState(value);
    }

    public static E.i0 mutableIntStateOf(int value) {
        return new IntState(value);
    }

    public static E.j0_2 mutableLongStateOf(long value) {
        return new LongState(value);
    }

    static final class ValueState<T> implements E.e0_2<T> {
        private volatile T value;

        ValueState(T value) {
            this.value = value;
        }

        @Override
        public T getValue() {
            read(this);
            return value;
        }

        @Override
        public void setValue(T newValue) {
            if (!Objects.equals(value, newValue)) {
                value = newValue;
                write(this);
            }
        }

        @Override
        public String toString() {
            return "MutableState(value=" + value + ")";
        }
    }

    static final class FloatState implements E.h0_2 {
        private volatile float value;

        FloatState(float value) {
            this.value = value;
        }

        @Override
        public float g() {
            read(this);
            return value;
        }

        @Override
        public void h(float newValue) {
            if (Float.compare(value, newValue) != 0) {
                value = newValue;
                write(this);
            }
        }

        @Override
        public Float getValue() {
            return g();
        }

        @Override
        public void setValue(Float newValue) {
            h(newValue);
        }
    }

    static final class IntState implements E.i0 {
        private volatile int value;

        IntState(int value) {
            this.value = value;
        }

        @Override
        public int g() {
            read(this);
            return value;
        }

        @Override
        public void h(int newValue) {
            if (value != newValue) {
                value = newValue;
                write(this);
            }
        }

        @Override
        public Integer getValue() {
            return g();
        }

        @Override
        public void setValue(Integer newValue) {
            h(newValue);
        }
    }

    static final class LongState implements E.j0_2 {
        private volatile long value;

        LongState(long value) {
            this.value = value;
        }

        @Override
        public long g() {
            read(this);
            return value;
        }

        @Override
        public void h(long newValue) {
            if (value != newValue) {
                value = newValue;
                write(this);
            }
        }

        @Override
        public Long getValue() {
            return g();
        }

        @Override
        public void setValue(Long newValue) {
            h(newValue);
        }
    }
}
