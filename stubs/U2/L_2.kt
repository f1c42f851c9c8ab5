// Stands in for kotlinx.coroutines.flow.MutableStateFlow (StateFlowImpl; f is updateState); hands every call on to a real MutableStateFlow.
package U2

import kotlinx.coroutines.flow.MutableStateFlow

class L_2(initial: Any?) : MutableStateFlow<Any?> by MutableStateFlow(initial) {
    /** With no expected state the value is set; otherwise it is set only while it still equals [expected]. */
    fun f(expected: Any?, new: Any?): Boolean {
        if (expected == null) {
            value = new
            return true
        }
        return compareAndSet(expected, new)
    }
}
