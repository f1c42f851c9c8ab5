// Stands in for AndroidX WorkManager's androidx.work.ExistingWorkPolicy: what to do with pending unique work of the same name.
package androidx.work;

public enum ExistingWorkPolicy {
    REPLACE,
    KEEP
}
