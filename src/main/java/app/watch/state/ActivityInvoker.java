/*
 * Captures everything a page needs: the item list, the list state, the app, the activity, a W2.c_2
 * scope and seven state holders. A four-argument callback then forwards all of them to
 * MainActivity.pageContent together with its own x_2 scope, Integer, composer and Integer flags.
 * The captured values always come first and the call's arguments last.
 */
package app.watch.state;

import E.Y0_2;
import E.e0_2;
import E.m_2;

import com.qualelin.shannian.wear.FlashMemoWearApp;
import com.qualelin.shannian.wear.MainActivity;

import java.util.List;

import kotlin.jvm.functions.Function4;

import y.c_2;
import y.x_2;

public final class ActivityInvoker implements Function4 {
    public final List items;
    public final c_2 listState;
    public final FlashMemoWearApp app;
    public final Y0_2 firstState;
    public final MainActivity activity;
    public final W2.c_2 syncScope;
    public final e0_2 secondState;
    public final Y0_2 thirdState;
    public final Y0_2 fourthState;
    public final Y0_2 fifthState;
    public final Y0_2 sixthState;
    public final e0_2 seventhState;

    /**
     * firstState and thirdState through sixthState arrive as e0_2 but are stored in Y0_2 fields.
     * That assignment is only legal because every e0_2 is a Y0_2.
     */
    public ActivityInvoker(List items, c_2 listState, FlashMemoWearApp app, e0_2 firstState, MainActivity activity, W2.c_2 syncScope, e0_2 secondState, e0_2 thirdState, e0_2 fourthState, e0_2 fifthState, e0_2 sixthState, e0_2 seventhState) {
        this.items = items;
        this.listState = listState;
        this.app = app;
        this.firstState = firstState;
        this.activity = activity;
        this.syncScope = syncScope;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
        this.seventhState = seventhState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        x_2 scope = (x_2) obj;
        // Both Integer arguments are unboxed, so a null in obj2 or obj4 throws
        // NullPointerException. Any argument of the wrong type throws ClassCastException.
        int intValue = (Integer) obj2;
        m_2 composer = (m_2) obj3;
        int intValue2 = (Integer) obj4;
        return MainActivity.pageContent(this.items, this.listState, this.app, this.firstState, this.activity, this.syncScope, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.seventhState, scope, intValue, composer, intValue2);
    }
}
