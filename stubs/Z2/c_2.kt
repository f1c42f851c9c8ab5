// Stands in for kotlinx.coroutines.sync.MutexImpl (d is unlock(owner)); hands every call on to a real Mutex.
package Z2

import kotlinx.coroutines.sync.Mutex

class c_2(locked: Boolean) : Mutex by Mutex(locked) {
    fun d(owner: Any?) = unlock(owner)
}
