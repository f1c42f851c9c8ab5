// Stand-in for androidx.compose.runtime ComposablesKt: remember by position (and key).
@file:JvmName("ComposablesKt")

package androidx.compose.runtime

fun remember(composer: E.m_2, calculation: () -> Any?): Any? {
    var value = composer.H()
    if (value === E.l_2.a) {
        value = calculation()
        composer.Z(value)
    }
    return value
}

fun remember(key1: Any?, composer: E.m_2, calculation: () -> Any?): Any? {
    val changed = composer.h(key1)
    var value = composer.H()
    if (changed || value === E.l_2.a) {
        value = calculation()
        composer.Z(value)
    }
    return value
}

/** rememberUpdatedState: one state per position whose value is set to [value] at each composition. */
@Suppress("UNCHECKED_CAST")
fun <T> rememberUpdatedState(value: T, composer: E.m_2): E.Y0_2<T> {
    val state = remember(composer) { SnapshotStateKt.mutableStateOf(value) } as E.e0_2<T>
    state.value = value
    return state
}
