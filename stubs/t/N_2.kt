// Stand-in for androidx.compose.foundation.gestures.PressGestureScope (e = tryAwaitRelease).
package t

interface N_2 {
    suspend fun e(): Boolean
}
