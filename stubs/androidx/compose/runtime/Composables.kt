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
