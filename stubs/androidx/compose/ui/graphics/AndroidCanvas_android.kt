// Stand-in for Compose ui-graphics AndroidCanvas_androidKt: Canvas.nativeCanvas.
@file:JvmName("AndroidCanvas_androidKt")

package androidx.compose.ui.graphics

val Canvas.nativeCanvas: android.graphics.Canvas
    get() = (this as AndroidCanvas).internalCanvas
