/*
 * Builds one watch tile layout on each request from live app state: how many items wait to sync,
 * the earliest upcoming reminder, and the chassis color style. onTileRequest first reads that
 * state, then derives a palette and two text lines, then builds two click actions that launch
 * MainActivity with different extras. It nests these into an outer card holding a column of title,
 * record button and reminder capsule, and wraps the root in a layout, a single timeline entry and
 * a tile message. Every layout message is paired with a LayoutFingerprint updated in step, so the
 * fingerprint tree attached at the end mirrors the message tree.
 */
package com.qualelin.shannian.wear.tile;

import common.HashUtil;

import builders.ElementBuilder;
import builders.MergedBuilder;
import app.work.storage.OffsetKt;
import builders.PropHolder;
import app.work.storage.ProtoHolder;

import text.StringUtil;

import app.watch.state.WearAppHolder;

import app.reminder.ReminderQueue;
import app.reminder.SelectionState;

import service.TileServiceCompanion;

import androidx.wear.protolayout.protobuf.w_2;
import androidx.wear.tiles.N_2;
import androidx.wear.tiles.i_2;
import androidx.wear.tiles.j_2;
import androidx.wear.tiles.r_2;

import com.qualelin.shannian.wear.FlashMemoWearApp;
import com.qualelin.shannian.wear.MainActivity;
import com.qualelin.shannian.wear.model.FlashCategory;
import com.qualelin.shannian.wear.model.WatchReminderItem;
import com.qualelin.shannian.wear.model.WatchRemindersSnapshot;

import futures.ImmediateResultFuture;
import futures.ResultFuture;

import collections.ByteStrings;

import fingerprint.LayoutFingerprint;

import app.tiles.layout.ComponentInfo;
import app.tiles.layout.MessageBuilder;
import layout.BackgroundMessage;
import layout.BooleanExtraMessage;
import layout.BoxMessage;
import app.tiles.layout.Clickable;
import app.tiles.layout.ColorProp;
import layout.ColumnMessage;
import layout.ContainerDimensionMessage;
import layout.CornerMessage;
import app.tiles.layout.DimensionProp;
import layout.ExtraValueMessage;
import layout.FingerprintTreeMessage;
import layout.LaunchActionMessage;
import app.tiles.layout.LayoutContent;
import layout.LayoutMessage;
import app.tiles.layout.Modifiers;
import layout.NodeFingerprintMessage;
import app.tiles.layout.OnClickAction;
import layout.OriginExtraMessage;
import app.tiles.layout.Padding;
import app.tiles.layout.PaddingBuilder;
import layout.PageExtraMessage;
import layout.ResourcesMessage;
import app.tiles.layout.StrokeStyle;
import layout.TimelineEntryMessage;
import layout.TimelineMessage;

import colors.ColorHelpers;

import tilekit.Dimensions;
import tilekit.TileResources;

import tileproto.TileMessage;

/** Wear OS Tile：分层 LayoutElement，动态读取待同步数量、下一条提醒与机身配色（钛金青铜 / 香槟双版本） */
public final class FlashMemoTileService extends N_2 {

    /**
     * Does all its work synchronously on the calling thread and hands back an already-completed
     * future. requestParams is never read; every input comes from the app-wide holder.
     */
    @Override
    public ResultFuture onTileRequest(j_2 requestParams) {
        // The pending-sync store, reminder cache and chassis preferences are all reached through
        // this one app instance, so the tile reflects whatever those stores hold at the moment of
        // the request.
        FlashMemoWearApp app = WearAppHolder.requireApp();
        // The count drives both the title text and the title color. Any value of zero or below
        // takes the default title and the palette ink; only a positive count switches to the
        // counted title in amber.
        int pending = app.getPendingSyncStore().size();
        ReminderQueue reminderCacheStore = app.getReminderCacheStore();
        WatchRemindersSnapshot snapshot;
        // The snapshot value is read while holding the cache store's own lock, so the read is
        // serialized with any code that holds the same lock. Only the read is locked; sorting and
        // everything after run outside it.
        synchronized (reminderCacheStore.lock) {
            snapshot = (WatchRemindersSnapshot) reminderCacheStore.getSnapshotFlow().getValue();
        }
        // Takes the head of sortedUpcoming, or null when that list is empty. A null here leads to
        // the fixed placeholder capsule text and the default orange color.
        WatchReminderItem nextItem = (WatchReminderItem) ByteStrings.firstOrNull(snapshot.sortedUpcoming());

        // Only DARK_TITANIUM_BRONZE selects the bronze palette; any other style value, including
        // null, falls through to champagne.
        boolean isDark = app.getChassisPrefsStore().chassisFinish.getValue() == SelectionState.DARK_TITANIUM_BRONZE;
        // The four palette values feed different surfaces: cardSlot is the record box background,
        // cardBevel the outer card border, cardFill the outer card background, and ink the title
        // color when nothing is pending.
        int cardSlot = isDark ? COLOR_BRONZE_WELL : COLOR_CHAMPAGNE_WELL;
        int cardBevel = isDark ? COLOR_BRONZE_RIM : COLOR_CHAMPAGNE_RIM;
        int cardFill = isDark ? COLOR_BRONZE_DECK : COLOR_CHAMPAGNE_DECK;
        int ink = isDark ? COLOR_INK_PRIMARY : COLOR_CHAMPAGNE_INK;

        // With pending 3 the title is whatever HashUtil.concat makes of the two fixed pieces and
        // 3; with pending 0 it is the fixed default string and no counting text appears.
        String titleText = pending > 0 ? HashUtil.concat("VU · 待同步 ", " 条", pending) : "留声闪记 · VU";
        // Orange is the capsule color whenever there is no next item or the item has no category;
        // a category replaces it with its accent.
        int nextArgb = COLOR_ORANGE;
        String nextContent;
        if (nextItem != null) {
            String time = nextItem.getFriendlyTime();
            // An empty friendly time is replaced by a fixed word so the capsule text never has a
            // blank where the time should be.
            if (time.length() == 0) time = "提醒";
            // The reminder title is passed through StringUtil.take with 6; apart from limitLines
            // at 531 this is the only length bound on the capsule text.
            String nextTitle = StringUtil.take(nextItem.getTitle(), 6);
            // The bullet, time and title are joined with single spaces and then trimmed, so an
            // empty title leaves the text ending at the time rather than at a space.
            nextContent = StringUtil.trim("● " + time + " " + nextTitle).toString();
            FlashCategory cat = nextItem.getCategory();
            // The (int) cast narrows the accent value; if it is a long, Java keeps the low 32
            // bits, which is the int form ColorHelpers.argb receives at 534.
            if (cat != null) nextArgb = (int) cat.getAccentArgb();
        } else nextContent = "● 暂无即将提醒";

        // 一键闪录：启动 MainActivity 并带上自动录音标记
        w_2 recordClickBuilder = Clickable.newBuilder();
        // The record and reminder clickables are assembled the same way: set an id, build a launch
        // action around an ComponentInfo, wrap it in an OnClickAction, set it as onClick, and
        // fold each step into an int fingerprint.
        recordClickBuilder.c();
        // This id separates the record clickable from "tile_open_reminders" at 169; each clickable
        // in the layout carries its own id.
        Clickable.setId((Clickable) recordClickBuilder.e, "tile_quick_record");
        // The clickable fingerprint starts with field 1 folded in the same 31-multiplier pattern
        // used throughout; it is combined again with the onClick part at 163.
        int recordClickHash = (0 * 31 + 1) * 31 + 1758957780;
        w_2 recordLaunchBuilder = LaunchActionMessage.newBuilder();
        // MergedBuilder(9) bundles an MessageBuilder payload with its own
        // LayoutFingerprint. Every write to the payload below is followed by a record on that
        // fingerprint with the field number and the value's hash, and that pairing must be kept
        // when adding or removing a field.
        MergedBuilder recordLaunch = new MergedBuilder(9);
        // The launched activity is always in this app's own package and always MainActivity; only
        // the extras differ between the two clickables.
        String packageName = getPackageName();
        w_2 packageNameTarget = (MessageBuilder) recordLaunch.payload;
        packageNameTarget.c();
        ComponentInfo.setPackageName((ComponentInfo) packageNameTarget.e, packageName);
        ((LayoutFingerprint) recordLaunch.fingerprint).record(1, packageName.hashCode());
        String className = MainActivity.class.getName();
        w_2 classNameTarget = (MessageBuilder) recordLaunch.payload;
        classNameTarget.c();
        ComponentInfo.setClassName((ComponentInfo) classNameTarget.e, className);
        ((LayoutFingerprint) recordLaunch.fingerprint).record(2, className.hashCode());
        // A boolean extra set to true marks this launch as the quick-record one; its hash at 129
        // folds Boolean.hashCode(true), which is 1231.
        w_2 actionSpecBuilder = BooleanExtraMessage.newBuilder();
        actionSpecBuilder.c();
        BooleanExtraMessage.setValueTrue((BooleanExtraMessage) actionSpecBuilder.e);
        int actionSpecHash = HashUtil.combine(0, 31, 1, 31, Boolean.hashCode(true));
        BooleanExtraMessage actionSpec = (BooleanExtraMessage) actionSpecBuilder.a();
        // Each extra goes through the same three steps: build the typed value, wrap it in an
        // ExtraValueMessage, then put it into the activity's mutable extras map under a string
        // key.
        w_2 autoRecordTarget = (MessageBuilder) recordLaunch.payload;
        w_2 recordValueBuilder = ExtraValueMessage.newBuilder();
        recordValueBuilder.c();
        ExtraValueMessage.setBooleanExtra((ExtraValueMessage) recordValueBuilder.e, actionSpec);
        ExtraValueMessage recordValue = (ExtraValueMessage) recordValueBuilder.a();
        autoRecordTarget.c();
        // The key "flashmemo_auto_record" is the name the receiving activity gets in its launch
        // extras; changing it here changes the key actually sent.
        ComponentInfo.getMutableKeyToExtra((ComponentInfo) autoRecordTarget.e).put("flashmemo_auto_record", recordValue);
        ((LayoutFingerprint) recordLaunch.fingerprint).record(1623004492, HashUtil.combine(-1244694745, 31, actionSpecHash, 31, 0));
        // The origin extra holds only the preset value that OriginExtraMessage.setPresetValue
        // writes; nothing from the current reminder or sync state goes into it.
        w_2 emptyActionBuilder = OriginExtraMessage.newBuilder();
        emptyActionBuilder.c();
        OriginExtraMessage.setPresetValue((OriginExtraMessage) emptyActionBuilder.e);
        OriginExtraMessage emptyAction = (OriginExtraMessage) emptyActionBuilder.a();
        w_2 originTarget = (MessageBuilder) recordLaunch.payload;
        w_2 originValueBuilder = ExtraValueMessage.newBuilder();
        originValueBuilder.c();
        ExtraValueMessage.setOriginExtra((ExtraValueMessage) originValueBuilder.e, emptyAction);
        ExtraValueMessage originValue = (ExtraValueMessage) originValueBuilder.a();
        originTarget.c();
        // The record launch carries two extras, "flashmemo_auto_record" and "flashmemo_origin",
        // while the reminder launch at 191 carries only "flashmemo_open_page".
        ComponentInfo.getMutableKeyToExtra((ComponentInfo) originTarget.e).put("flashmemo_origin", originValue);
        ((LayoutFingerprint) recordLaunch.fingerprint).record(-97461285, HashUtil.combine(-973795259, 31, (0 * 31 + 1) * 31 - 1159969938, 31, 0));
        // The activity is built only after package, class and both extras are written, and the
        // fingerprint is read afterward so it covers all four records.
        ComponentInfo recordActivity = (ComponentInfo) ((MessageBuilder) recordLaunch.payload).a();
        LayoutFingerprint recordActivityHash = (LayoutFingerprint) recordLaunch.fingerprint;
        recordLaunchBuilder.c();
        LaunchActionMessage.setActivity((LaunchActionMessage) recordLaunchBuilder.e, recordActivity);
        // The launch-action hash folds the activity fingerprint's aggregate as field 1, so any
        // change in package, class or extras reaches the launch hash.
        int recordLaunchHash = HashUtil.combine(0, 31, 1, 31, recordActivityHash.aggregate());
        LaunchActionMessage recordLaunchAction = (LaunchActionMessage) recordLaunchBuilder.a();
        w_2 recordActionBuilder = OnClickAction.newBuilder();
        recordActionBuilder.c();
        OnClickAction.setLaunchAction((OnClickAction) recordActionBuilder.e, recordLaunchAction);
        OnClickAction recordAction = (OnClickAction) recordActionBuilder.a();
        recordClickBuilder.c();
        Clickable.setOnClick((Clickable) recordClickBuilder.e, recordAction);
        // Folds the id hash with field 2 and the onClick hash. Products like 2004803940 * 31
        // exceed the int range and wrap silently in Java, which is harmless because the result is
        // used only as a fingerprint.
        int recordClickFingerprint = HashUtil.combine(recordClickHash, 31, 2, 31, (2004803940 * 31 + recordLaunchHash) * 31 + 0);
        Clickable recordClick = (Clickable) recordClickBuilder.a();

        // 点击下一条提醒：启动 MainActivity 并打开提醒页
        w_2 clockClickBuilder = Clickable.newBuilder();
        // Opens the reminders page; it is attached to the capsule at 462, not to the record
        // button.
        clockClickBuilder.c();
        Clickable.setId((Clickable) clockClickBuilder.e, "tile_open_reminders");
        int clockClickHash = (0 * 31 + 1) * 31 + 1686586429;
        w_2 clockLaunchBuilder = LaunchActionMessage.newBuilder();
        // Unlike the record launch, this ComponentInfo is built directly with a separate
        // LayoutFingerprint seeded at 173, but it records package and class under the same field
        // numbers 1 and 2.
        w_2 clockActivityBuilder = ComponentInfo.newBuilder();
        LayoutFingerprint clockActivityHash = new LayoutFingerprint(-1799520061);
        String clockPackageName = getPackageName();
        clockActivityBuilder.c();
        ComponentInfo.setPackageName((ComponentInfo) clockActivityBuilder.e, clockPackageName);
        clockActivityHash.record(1, clockPackageName.hashCode());
        String clockClassName = MainActivity.class.getName();
        clockActivityBuilder.c();
        ComponentInfo.setClassName((ComponentInfo) clockActivityBuilder.e, clockClassName);
        clockActivityHash.record(2, clockClassName.hashCode());
        // The page extra holds only the preset value PageExtraMessage.setPresetValue writes; the
        // chosen reminder is not passed along, so every tap opens the same page.
        w_2 openPageBuilder = PageExtraMessage.newBuilder();
        openPageBuilder.c();
        PageExtraMessage.setPresetValue((PageExtraMessage) openPageBuilder.e);
        PageExtraMessage openPage = (PageExtraMessage) openPageBuilder.a();
        w_2 clockValueBuilder = ExtraValueMessage.newBuilder();
        clockValueBuilder.c();
        ExtraValueMessage.setPageExtra((ExtraValueMessage) clockValueBuilder.e, openPage);
        ExtraValueMessage clockValue = (ExtraValueMessage) clockValueBuilder.a();
        clockActivityBuilder.c();
        ComponentInfo.getMutableKeyToExtra((ComponentInfo) clockActivityBuilder.e).put("flashmemo_open_page", clockValue);
        // The extra's hash is folded inline with constants in place of a computed value hash, so
        // editing the extra without editing this line leaves the fingerprint unchanged.
        clockActivityHash.record(1674374799, (-1199435881 * 31 + ((0 * 31 + 1) * 31 + 1)) * 31 + 0);
        ComponentInfo clockActivity = (ComponentInfo) clockActivityBuilder.a();
        clockLaunchBuilder.c();
        LaunchActionMessage.setActivity((LaunchActionMessage) clockLaunchBuilder.e, clockActivity);
        // Same fold as 155: field 1 carries the aggregate of the activity fingerprint.
        int clockLaunchHash = HashUtil.combine(0, 31, 1, 31, clockActivityHash.aggregate());
        LaunchActionMessage clockLaunchAction = (LaunchActionMessage) clockLaunchBuilder.a();
        w_2 clockActionBuilder = OnClickAction.newBuilder();
        clockActionBuilder.c();
        OnClickAction.setLaunchAction((OnClickAction) clockActionBuilder.e, clockLaunchAction);
        OnClickAction clockAction = (OnClickAction) clockActionBuilder.a();
        clockClickBuilder.c();
        Clickable.setOnClick((Clickable) clockClickBuilder.e, clockAction);
        int clockClickFingerprint = HashUtil.combine(clockClickHash, 31, 2, 31, (2004803940 * 31 + clockLaunchHash) * 31 + 0);
        Clickable clockClick = (Clickable) clockClickBuilder.a();

        // 外层卡片：铺满、居中，机身底色 + 圆角 + 描边
        ElementBuilder clockRowBuilder = new ElementBuilder(10);
        // This one EXPAND dimension is reused for the outer card, the column width and the inner
        // record button; its fingerprint is read again at 277 for the column.
        ProtoHolder fillDimension = Dimensions.EXPAND;
        clockRowBuilder.setWidth(fillDimension);
        clockRowBuilder.setHeight(fillDimension);
        // ElementBuilder(10) is the kind used for every box in this method and is finished with
        // buildBox; kind 11 is used for font styles and kind 12 for text elements.
        clockRowBuilder.centerHorizontally();
        clockRowBuilder.centerVertically();

        w_2 clockModifBuilder = Modifiers.newBuilder();
        w_2 clockDotColorBuilder = BackgroundMessage.newBuilder();
        // The outer card background follows the palette chosen at 94, so switching chassis style
        // changes this color and the border color at 253.
        PropHolder cardFillColor = ColorHelpers.argb(cardFill);
        ColorProp cardFillProto = (ColorProp) cardFillColor.payload;
        clockDotColorBuilder.c();
        BackgroundMessage.setColor((BackgroundMessage) clockDotColorBuilder.e, cardFillProto);
        LayoutFingerprint cardFillHash = (LayoutFingerprint) cardFillColor.fingerprint;
        int clockColorHash = HashUtil.combine(0, 31, 1, 31, cardFillHash.aggregate());
        w_2 clockDotCornerBuilder = CornerMessage.newBuilder();
        ElementBuilder clockCornerRadius = Dimensions.dp(112.0f);
        // Corner radii and border widths here accept only static dimensions. Each such guard
        // throws IllegalArgumentException if the dp value carries a dynamic part, which ends the
        // whole tile request with no tile built.
        if (clockCornerRadius.dynamicValue() != null) {
            throw new IllegalArgumentException("Corner.Builder.setRadius doesn't support dynamic values.");
        }
        DimensionProp clockCornerProto = (DimensionProp) clockCornerRadius.payload;
        clockDotCornerBuilder.c();
        CornerMessage.setRadius((CornerMessage) clockDotCornerBuilder.e, clockCornerProto);
        LayoutFingerprint clockCornerHash = (LayoutFingerprint) clockCornerRadius.fingerprint;
        int clockCornerFingerprint = HashUtil.combine(0, 31, 1, 31, clockCornerHash.aggregate());
        CornerMessage clockCorner = (CornerMessage) clockDotCornerBuilder.a();
        clockDotColorBuilder.c();
        BackgroundMessage.setCorner((BackgroundMessage) clockDotColorBuilder.e, clockCorner);
        // The background fingerprint folds color as field 1 and corner as field 2; the same shape
        // is repeated for the record box, the button and the capsule.
        int clockBackgroundHash = HashUtil.combine(clockColorHash, 31, 2, 31, (-532589910 * 31 + clockCornerFingerprint) * 31 + 0);
        BackgroundMessage clockBackground = (BackgroundMessage) clockDotColorBuilder.a();
        clockModifBuilder.c();
        Modifiers.setBackground((Modifiers) clockModifBuilder.e, clockBackground);
        // Within modifiers, background is folded as field 5 and border as field 4 at 262; padding
        // uses 3 and clickable uses 1 elsewhere, so these numbers must stay tied to the setter
        // they follow.
        int clockModifHash = HashUtil.combine(0, 31, 5, 31, (-1234051555 * 31 + clockBackgroundHash) * 31 + 0);

        w_2 clockBorderBuilder = StrokeStyle.newBuilder();
        // Every border fingerprint in this method starts from this same seed, then records width
        // as field 1 and color as field 2.
        LayoutFingerprint clockBorderHash = new LayoutFingerprint(157094687);
        ElementBuilder clockBorderWidth = Dimensions.dp(3.0f);
        if (clockBorderWidth.dynamicValue() != null) {
            throw new IllegalArgumentException("Border.Builder.setWidth doesn't support dynamic values.");
        }
        DimensionProp clockBorderWidthProto = (DimensionProp) clockBorderWidth.payload;
        clockBorderBuilder.c();
        StrokeStyle.setWidth((StrokeStyle) clockBorderBuilder.e, clockBorderWidthProto);
        LayoutFingerprint clockBorderWidthHash = (LayoutFingerprint) clockBorderWidth.fingerprint;
        clockBorderHash.record(1, clockBorderWidthHash.aggregate());
        PropHolder clockBorderColor = ColorHelpers.argb(cardBevel);
        ColorProp clockBorderColorProto = (ColorProp) clockBorderColor.payload;
        clockBorderBuilder.c();
        StrokeStyle.setColor((StrokeStyle) clockBorderBuilder.e, clockBorderColorProto);
        LayoutFingerprint clockBorderColorHash = (LayoutFingerprint) clockBorderColor.fingerprint;
        clockBorderHash.record(2, clockBorderColorHash.aggregate());
        StrokeStyle clockBorder = (StrokeStyle) clockBorderBuilder.a();
        clockModifBuilder.c();
        Modifiers.setBorder((Modifiers) clockModifBuilder.e, clockBorder);
        // The outer card's modifiers hold only background and border, with no clickable, so only
        // the record box and the capsule respond to taps.
        int clockModifFingerprint = HashUtil.combine(clockModifHash, 31, 4, 31, clockBorderHash.aggregate());

        // The modifiers are set on the outer box now, but its content column is added only at 547,
        // after all children of the column are finished.
        Modifiers clockModifiers = (Modifiers) clockModifBuilder.a();
        w_2 clockRowTarget = (MessageBuilder) clockRowBuilder.payload;
        clockRowTarget.c();
        BoxMessage.setModifiers((BoxMessage) clockRowTarget.e, clockModifiers);
        ((LayoutFingerprint) clockRowBuilder.fingerprint).record(6, HashUtil.combine(-1165106749, 31, clockModifFingerprint, 31, 0));

        // 卡片内容列：标题、录音按钮、下一条提醒
        MergedBuilder timeColumnLaunch = new MergedBuilder(11);
        // The column's payload and fingerprint are read out once and written in pairs: width as
        // field 3, height as field 4.
        LayoutFingerprint timeColumnHash = (LayoutFingerprint) timeColumnLaunch.fingerprint;
        w_2 timeColumnTarget = (MessageBuilder) timeColumnLaunch.payload;
        ContainerDimensionMessage timeColumnWidth = fillDimension.toLayoutRoot();
        timeColumnTarget.c();
        ColumnMessage.setWidth((ColumnMessage) timeColumnTarget.e, timeColumnWidth);
        LayoutFingerprint fillHash = (LayoutFingerprint) fillDimension.getDataSource();
        timeColumnHash.record(3, fillHash.aggregate());
        // WRAP sizes the column height to its five children and is reused for the capsule's width
        // and height at 456.
        PropHolder wrapDimension = Dimensions.WRAP;
        ContainerDimensionMessage timeColumnHeight = wrapDimension.toContainerDimension();
        timeColumnTarget.c();
        ColumnMessage.setHeight((ColumnMessage) timeColumnTarget.e, timeColumnHeight);
        LayoutFingerprint wrapHash = (LayoutFingerprint) wrapDimension.fingerprint;
        timeColumnHash.record(4, wrapHash.aggregate());
        timeColumnLaunch.centerHorizontally();

        ElementBuilder titleRowBuilder = new ElementBuilder(12);
        // limitLines is applied to the two texts that carry live state, the title and the capsule
        // line, and not to the fixed icon and label.
        titleRowBuilder.setText(titleText);
        titleRowBuilder.limitLines();

        ElementBuilder titleFontBuilder = new ElementBuilder(11);
        titleFontBuilder.setSize(Dimensions.sp(11.0f));
        titleFontBuilder.setBold();
        // The title turns amber whenever anything waits to sync, in either palette; otherwise it
        // uses the palette ink from 95.
        titleFontBuilder.setColor(ColorHelpers.argb(pending > 0 ? COLOR_AMBER : ink));
        titleRowBuilder.setFontStyle(titleFontBuilder.buildFont());
        timeColumnLaunch.addContent(titleRowBuilder.buildText());

        // Nine dp spacers sit above and below the record button, so the column order is title,
        // spacer, button, spacer, capsule.
        MergedBuilder timeColumnSpacer = new MergedBuilder(12);
        timeColumnSpacer.setHeight(Dimensions.dp(9.0f));
        timeColumnLaunch.addContent(timeColumnSpacer.buildSpacer());

        // 录音按钮外框（可点击区域）
        ElementBuilder nestedRecordRow = new ElementBuilder(10);
        // The outer record box is a fixed 74 by 68 dp area; the clickable, padding and
        // slot-colored background are set on it, and the red button fills it.
        nestedRecordRow.setWidth(Dimensions.dp(74.0f));
        nestedRecordRow.setHeight(Dimensions.dp(68.0f));
        nestedRecordRow.centerHorizontally();
        nestedRecordRow.centerVertically();

        w_2 recordModifBuilder = Modifiers.newBuilder();
        LayoutFingerprint recordModifHash = new LayoutFingerprint(-1165106749);
        recordModifBuilder.c();
        // Because the clickable lives on the outer box, taps on its padding band also start a
        // recording, not just taps on the red button.
        Modifiers.setClickable((Modifiers) recordModifBuilder.e, recordClick);
        recordModifHash.record(1, (812136104 * 31 + recordClickFingerprint) * 31 + 0);
        MergedBuilder recordPaddingBuilder = new MergedBuilder(13);
        recordPaddingBuilder.setStart(Dimensions.dp(4.0f));
        recordPaddingBuilder.setEnd(Dimensions.dp(4.0f));
        recordPaddingBuilder.setTop(Dimensions.dp(3.0f));
        recordPaddingBuilder.setBottom(Dimensions.dp(5.0f));
        // The padding payload is built straight from the MergedBuilder; start and end are 4 dp,
        // top 3 and bottom 5, so the button sits slightly above center.
        Padding recordPadding = (Padding) ((PaddingBuilder) recordPaddingBuilder.payload).a();
        LayoutFingerprint recordPaddingHash = (LayoutFingerprint) recordPaddingBuilder.fingerprint;
        recordModifBuilder.c();
        Modifiers.setPadding((Modifiers) recordModifBuilder.e, recordPadding);
        recordModifHash.record(3, recordPaddingHash.aggregate());
        w_2 recordDotColorBuilder = BackgroundMessage.newBuilder();
        // The slot color comes from the palette, so the frame around the button changes with
        // chassis style while the button itself stays red.
        PropHolder cardSlotColor = ColorHelpers.argb(cardSlot);
        ColorProp cardSlotProto = (ColorProp) cardSlotColor.payload;
        recordDotColorBuilder.c();
        BackgroundMessage.setColor((BackgroundMessage) recordDotColorBuilder.e, cardSlotProto);
        LayoutFingerprint cardSlotHash = (LayoutFingerprint) cardSlotColor.fingerprint;
        int recordColorHash = HashUtil.combine(0, 31, 1, 31, cardSlotHash.aggregate());
        w_2 recordDotCornerBuilder = CornerMessage.newBuilder();
        ElementBuilder recordCornerRadius = Dimensions.dp(16.0f);
        if (recordCornerRadius.dynamicValue() != null) {
            throw new IllegalArgumentException("Corner.Builder.setRadius doesn't support dynamic values.");
        }
        DimensionProp recordCornerProto = (DimensionProp) recordCornerRadius.payload;
        recordDotCornerBuilder.c();
        CornerMessage.setRadius((CornerMessage) recordDotCornerBuilder.e, recordCornerProto);
        LayoutFingerprint recordCornerHash = (LayoutFingerprint) recordCornerRadius.fingerprint;
        int recordCornerFingerprint = HashUtil.combine(0, 31, 1, 31, recordCornerHash.aggregate());
        CornerMessage recordCorner = (CornerMessage) recordDotCornerBuilder.a();
        recordDotColorBuilder.c();
        BackgroundMessage.setCorner((BackgroundMessage) recordDotColorBuilder.e, recordCorner);
        int recordBackgroundHash = HashUtil.combine(recordColorHash, 31, 2, 31, (-532589910 * 31 + recordCornerFingerprint) * 31 + 0);
        BackgroundMessage recordBackground = (BackgroundMessage) recordDotColorBuilder.a();
        recordModifBuilder.c();
        Modifiers.setBackground((Modifiers) recordModifBuilder.e, recordBackground);
        recordModifHash.record(5, (-1234051555 * 31 + recordBackgroundHash) * 31 + 0);
        Modifiers recordModifiers = (Modifiers) recordModifBuilder.a();
        w_2 nestedRecordTarget = (MessageBuilder) nestedRecordRow.payload;
        nestedRecordTarget.c();
        BoxMessage.setModifiers((BoxMessage) nestedRecordTarget.e, recordModifiers);
        ((LayoutFingerprint) nestedRecordRow.fingerprint).record(6, recordModifHash.aggregate());

        // 录音按钮本体：红色圆角块
        ElementBuilder recordButtonBuilder = new ElementBuilder(10);
        // The inner button uses EXPAND in both directions and so fills whatever space the outer
        // box leaves inside its padding.
        recordButtonBuilder.setWidth(fillDimension);
        recordButtonBuilder.setHeight(fillDimension);
        recordButtonBuilder.centerHorizontally();
        recordButtonBuilder.centerVertically();

        w_2 recordButtonModifBuilder = Modifiers.newBuilder();
        w_2 recordButtonColorBuilder = BackgroundMessage.newBuilder();
        // The button's red fill, its rim at 400 and the icon and label ink are fixed constants,
        // identical in both chassis styles.
        PropHolder recRedColor = ColorHelpers.argb(COLOR_REC_RED);
        ColorProp recRedProto = (ColorProp) recRedColor.payload;
        recordButtonColorBuilder.c();
        BackgroundMessage.setColor((BackgroundMessage) recordButtonColorBuilder.e, recRedProto);
        LayoutFingerprint recRedHash = (LayoutFingerprint) recRedColor.fingerprint;
        int recordButtonColorHash = HashUtil.combine(0, 31, 1, 31, recRedHash.aggregate());
        w_2 recordButtonCornerBuilder = CornerMessage.newBuilder();
        ElementBuilder recordButtonCornerRadius = Dimensions.dp(13.0f);
        if (recordButtonCornerRadius.dynamicValue() != null) {
            throw new IllegalArgumentException("Corner.Builder.setRadius doesn't support dynamic values.");
        }
        DimensionProp recordButtonCornerProto = (DimensionProp) recordButtonCornerRadius.payload;
        recordButtonCornerBuilder.c();
        CornerMessage.setRadius((CornerMessage) recordButtonCornerBuilder.e, recordButtonCornerProto);
        LayoutFingerprint recordButtonCornerHash = (LayoutFingerprint) recordButtonCornerRadius.fingerprint;
        int recordButtonCornerFingerprint = HashUtil.combine(0, 31, 1, 31, recordButtonCornerHash.aggregate());
        CornerMessage recordButtonCorner = (CornerMessage) recordButtonCornerBuilder.a();
        recordButtonColorBuilder.c();
        BackgroundMessage.setCorner((BackgroundMessage) recordButtonColorBuilder.e, recordButtonCorner);
        int recordButtonBackgroundHash = HashUtil.combine(recordButtonColorHash, 31, 2, 31, (-532589910 * 31 + recordButtonCornerFingerprint) * 31 + 0);
        BackgroundMessage recordButtonBackground = (BackgroundMessage) recordButtonColorBuilder.a();
        recordButtonModifBuilder.c();
        Modifiers.setBackground((Modifiers) recordButtonModifBuilder.e, recordButtonBackground);
        int recordButtonModifHash = HashUtil.combine(0, 31, 5, 31, (-1234051555 * 31 + recordButtonBackgroundHash) * 31 + 0);

        w_2 recordButtonBorderBuilder = StrokeStyle.newBuilder();
        LayoutFingerprint recordButtonBorderHash = new LayoutFingerprint(157094687);
        ElementBuilder recordButtonBorderWidth = Dimensions.dp(1.5f);
        if (recordButtonBorderWidth.dynamicValue() != null) {
            throw new IllegalArgumentException("Border.Builder.setWidth doesn't support dynamic values.");
        }
        DimensionProp recordButtonBorderWidthProto = (DimensionProp) recordButtonBorderWidth.payload;
        recordButtonBorderBuilder.c();
        StrokeStyle.setWidth((StrokeStyle) recordButtonBorderBuilder.e, recordButtonBorderWidthProto);
        LayoutFingerprint recordButtonBorderWidthHash = (LayoutFingerprint) recordButtonBorderWidth.fingerprint;
        recordButtonBorderHash.record(1, recordButtonBorderWidthHash.aggregate());
        PropHolder recRimColor = ColorHelpers.argb(COLOR_REC_RIM);
        ColorProp recRimProto = (ColorProp) recRimColor.payload;
        recordButtonBorderBuilder.c();
        StrokeStyle.setColor((StrokeStyle) recordButtonBorderBuilder.e, recRimProto);
        LayoutFingerprint recRimHash = (LayoutFingerprint) recRimColor.fingerprint;
        recordButtonBorderHash.record(2, recRimHash.aggregate());
        StrokeStyle recordButtonBorder = (StrokeStyle) recordButtonBorderBuilder.a();
        recordButtonModifBuilder.c();
        Modifiers.setBorder((Modifiers) recordButtonModifBuilder.e, recordButtonBorder);
        int recordButtonModifFingerprint = HashUtil.combine(recordButtonModifHash, 31, 4, 31, recordButtonBorderHash.aggregate());
        Modifiers recordButtonModifiers = (Modifiers) recordButtonModifBuilder.a();
        w_2 recordButtonTarget = (MessageBuilder) recordButtonBuilder.payload;
        recordButtonTarget.c();
        BoxMessage.setModifiers((BoxMessage) recordButtonTarget.e, recordButtonModifiers);
        ((LayoutFingerprint) recordButtonBuilder.fingerprint).record(6, HashUtil.combine(-1165106749, 31, recordButtonModifFingerprint, 31, 0));

        // This inner column holds only the dot icon and the label; unlike the main column it sets
        // no width or height here.
        MergedBuilder recordContentColumn = new MergedBuilder(11);
        recordContentColumn.centerHorizontally();

        ElementBuilder recordIconRow = new ElementBuilder(12);
        recordIconRow.setText("●");
        ElementBuilder iconFontBuilder = new ElementBuilder(11);
        iconFontBuilder.setSize(Dimensions.sp(15.0f));
        iconFontBuilder.setColor(ColorHelpers.argb(COLOR_INK_PRIMARY));
        recordIconRow.setFontStyle(iconFontBuilder.buildFont());
        recordContentColumn.addContent(recordIconRow.buildText());

        ElementBuilder recordLabelRow = new ElementBuilder(12);
        recordLabelRow.setText("一键闪录");
        ElementBuilder labelFontBuilder = new ElementBuilder(11);
        labelFontBuilder.setSize(Dimensions.sp(11.0f));
        labelFontBuilder.setBold();
        labelFontBuilder.setColor(ColorHelpers.argb(COLOR_INK_PRIMARY));
        recordLabelRow.setFontStyle(labelFontBuilder.buildFont());
        recordContentColumn.addContent(recordLabelRow.buildText());

        // A column cannot go straight into a box here; it is built, wrapped in a LayoutContent,
        // then added, and its fingerprint is attached as a child at 446 to match.
        ColumnMessage recordColumnLayout = (ColumnMessage) ((MessageBuilder) recordContentColumn.payload).a();
        LayoutFingerprint recordColumnHash = (LayoutFingerprint) recordContentColumn.fingerprint;
        w_2 recordContentTarget = (MessageBuilder) recordButtonBuilder.payload;
        w_2 recordContentWrapper = LayoutContent.newBuilder();
        recordContentWrapper.c();
        LayoutContent.setColumn(recordColumnLayout, (LayoutContent) recordContentWrapper.e);
        LayoutContent recordContent = (LayoutContent) recordContentWrapper.a();
        recordContentTarget.c();
        BoxMessage.addContent((BoxMessage) recordContentTarget.e, recordContent);
        LayoutFingerprint recordButtonHash = (LayoutFingerprint) recordButtonBuilder.fingerprint;
        // Adding the child fingerprint right after addContent keeps the fingerprint children in
        // the same order as the box's contents.
        recordButtonHash.addChild(recordColumnHash);
        // Built inside-out: the button goes into the record box, and the record box goes into the
        // main column after the title and first spacer.
        nestedRecordRow.addContent(recordButtonBuilder.buildBox());
        timeColumnLaunch.addContent(nestedRecordRow.buildBox());

        MergedBuilder timeColumnSpacer2 = new MergedBuilder(12);
        timeColumnSpacer2.setHeight(Dimensions.dp(9.0f));
        timeColumnLaunch.addContent(timeColumnSpacer2.buildSpacer());

        // 下一条提醒胶囊
        ElementBuilder nextAlarmRowBuilder = new ElementBuilder(10);
        // The capsule sizes itself to its text, so a long reminder title widens the capsule up to
        // the limit the column and limitLines allow.
        nextAlarmRowBuilder.setWidth(wrapDimension);
        nextAlarmRowBuilder.setHeight(wrapDimension);

        w_2 nextAlarmModifBuilder = Modifiers.newBuilder();
        LayoutFingerprint nextAlarmModifHash = new LayoutFingerprint(-1165106749);
        nextAlarmModifBuilder.c();
        // The reminder clickable is attached to the whole capsule, padding included, and works the
        // same whether or not there is a next item.
        Modifiers.setClickable((Modifiers) nextAlarmModifBuilder.e, clockClick);
        nextAlarmModifHash.record(1, (812136104 * 31 + clockClickFingerprint) * 31 + 0);

        MergedBuilder nextAlarmPaddingBuilder = new MergedBuilder(13);
        nextAlarmPaddingBuilder.setStart(Dimensions.dp(10.0f));
        nextAlarmPaddingBuilder.setEnd(Dimensions.dp(10.0f));
        nextAlarmPaddingBuilder.setTop(Dimensions.dp(4.0f));
        nextAlarmPaddingBuilder.setBottom(Dimensions.dp(4.0f));
        Padding nextAlarmPadding = (Padding) ((PaddingBuilder) nextAlarmPaddingBuilder.payload).a();
        LayoutFingerprint nextAlarmPaddingHash = (LayoutFingerprint) nextAlarmPaddingBuilder.fingerprint;
        nextAlarmModifBuilder.c();
        Modifiers.setPadding((Modifiers) nextAlarmModifBuilder.e, nextAlarmPadding);
        nextAlarmModifHash.record(3, nextAlarmPaddingHash.aggregate());

        w_2 nextAlarmDotColorBuilder = BackgroundMessage.newBuilder();
        // The capsule's fill and rim at 513 are fixed constants and do not follow the chassis
        // palette; only its text color varies.
        PropHolder recessColor = ColorHelpers.argb(COLOR_OLED_RECESS);
        ColorProp recessProto = (ColorProp) recessColor.payload;
        nextAlarmDotColorBuilder.c();
        BackgroundMessage.setColor((BackgroundMessage) nextAlarmDotColorBuilder.e, recessProto);
        LayoutFingerprint recessHash = (LayoutFingerprint) recessColor.fingerprint;
        int nextAlarmColorHash = HashUtil.combine(0, 31, 1, 31, recessHash.aggregate());
        w_2 nextAlarmDotCornerBuilder = CornerMessage.newBuilder();
        ElementBuilder nextAlarmCornerRadius = Dimensions.dp(12.0f);
        if (nextAlarmCornerRadius.dynamicValue() != null) {
            throw new IllegalArgumentException("Corner.Builder.setRadius doesn't support dynamic values.");
        }
        DimensionProp nextAlarmCornerProto = (DimensionProp) nextAlarmCornerRadius.payload;
        nextAlarmDotCornerBuilder.c();
        CornerMessage.setRadius((CornerMessage) nextAlarmDotCornerBuilder.e, nextAlarmCornerProto);
        LayoutFingerprint nextAlarmCornerHash = (LayoutFingerprint) nextAlarmCornerRadius.fingerprint;
        int nextAlarmCornerFingerprint = HashUtil.combine(0, 31, 1, 31, nextAlarmCornerHash.aggregate());
        CornerMessage nextAlarmCorner = (CornerMessage) nextAlarmDotCornerBuilder.a();
        nextAlarmDotColorBuilder.c();
        BackgroundMessage.setCorner((BackgroundMessage) nextAlarmDotColorBuilder.e, nextAlarmCorner);
        int nextAlarmBackgroundHash = HashUtil.combine(nextAlarmColorHash, 31, 2, 31, (-532589910 * 31 + nextAlarmCornerFingerprint) * 31 + 0);
        BackgroundMessage nextAlarmBackground = (BackgroundMessage) nextAlarmDotColorBuilder.a();
        nextAlarmModifBuilder.c();
        Modifiers.setBackground((Modifiers) nextAlarmModifBuilder.e, nextAlarmBackground);
        nextAlarmModifHash.record(5, (-1234051555 * 31 + nextAlarmBackgroundHash) * 31 + 0);

        w_2 nextAlarmBorderBuilder = StrokeStyle.newBuilder();
        LayoutFingerprint nextAlarmBorderHash = new LayoutFingerprint(157094687);
        ElementBuilder nextAlarmBorderWidth = Dimensions.dp(1.0f);
        if (nextAlarmBorderWidth.dynamicValue() != null) {
            throw new IllegalArgumentException("Border.Builder.setWidth doesn't support dynamic values.");
        }
        DimensionProp nextAlarmBorderWidthProto = (DimensionProp) nextAlarmBorderWidth.payload;
        nextAlarmBorderBuilder.c();
        StrokeStyle.setWidth((StrokeStyle) nextAlarmBorderBuilder.e, nextAlarmBorderWidthProto);
        LayoutFingerprint nextAlarmBorderWidthHash = (LayoutFingerprint) nextAlarmBorderWidth.fingerprint;
        nextAlarmBorderHash.record(1, nextAlarmBorderWidthHash.aggregate());
        PropHolder oledRimColor = ColorHelpers.argb(COLOR_OLED_RIM);
        ColorProp oledRimProto = (ColorProp) oledRimColor.payload;
        nextAlarmBorderBuilder.c();
        StrokeStyle.setColor((StrokeStyle) nextAlarmBorderBuilder.e, oledRimProto);
        LayoutFingerprint oledRimHash = (LayoutFingerprint) oledRimColor.fingerprint;
        nextAlarmBorderHash.record(2, oledRimHash.aggregate());
        StrokeStyle nextAlarmBorder = (StrokeStyle) nextAlarmBorderBuilder.a();
        nextAlarmModifBuilder.c();
        Modifiers.setBorder((Modifiers) nextAlarmModifBuilder.e, nextAlarmBorder);
        nextAlarmModifHash.record(4, nextAlarmBorderHash.aggregate());
        Modifiers nextAlarmModifiers = (Modifiers) nextAlarmModifBuilder.a();
        w_2 nextAlarmRowTarget = (MessageBuilder) nextAlarmRowBuilder.payload;
        nextAlarmRowTarget.c();
        BoxMessage.setModifiers((BoxMessage) nextAlarmRowTarget.e, nextAlarmModifiers);
        ((LayoutFingerprint) nextAlarmRowBuilder.fingerprint).record(6, nextAlarmModifHash.aggregate());

        ElementBuilder nextAlarmTextRow = new ElementBuilder(12);
        nextAlarmTextRow.setText(nextContent);
        nextAlarmTextRow.limitLines();
        ElementBuilder nextAlarmFontBuilder = new ElementBuilder(11);
        nextAlarmFontBuilder.setSize(Dimensions.sp(10.5f));
        // The text color is the category accent from 106 when there is one, else orange.
        nextAlarmFontBuilder.setColor(ColorHelpers.argb(nextArgb));
        nextAlarmTextRow.setFontStyle(nextAlarmFontBuilder.buildFont());
        nextAlarmRowBuilder.addContent(nextAlarmTextRow.buildText());
        timeColumnLaunch.addContent(nextAlarmRowBuilder.buildBox());

        // The main column is built only after all five children are added; anything added to
        // timeColumnLaunch later would not be in this message.
        ColumnMessage timeColumnLayoutNoMod = (ColumnMessage) ((MessageBuilder) timeColumnLaunch.payload).a();
        LayoutFingerprint timeColumnFingerprint = (LayoutFingerprint) timeColumnLaunch.fingerprint;
        w_2 clockRowContentTarget = (MessageBuilder) clockRowBuilder.payload;
        w_2 timeColumnWrapper = LayoutContent.newBuilder();
        timeColumnWrapper.c();
        LayoutContent.setColumn(timeColumnLayoutNoMod, (LayoutContent) timeColumnWrapper.e);
        LayoutContent timeColumnContent = (LayoutContent) timeColumnWrapper.a();
        clockRowContentTarget.c();
        BoxMessage.addContent((BoxMessage) clockRowContentTarget.e, timeColumnContent);
        LayoutFingerprint clockRowHash = (LayoutFingerprint) clockRowBuilder.fingerprint;
        // Pairs with 547 so the outer card's fingerprint has the column's fingerprint as its
        // child.
        clockRowHash.addChild(timeColumnFingerprint);

        // 组装时间线与 Tile
        ProtoHolder outerClockRow = clockRowBuilder.buildBox();
        // The timeline gets exactly one entry, and this code sets no validity period on it.
        w_2 timelineBuilder = TimelineMessage.newBuilder();
        w_2 timelineEntryBuilder = TimelineEntryMessage.newBuilder();
        w_2 layoutMessageBuilder = LayoutMessage.newBuilder();
        // The finished outer card becomes the root element; it is the only root this layout has.
        LayoutContent rootElement = outerClockRow.toLayoutContent();
        layoutMessageBuilder.c();
        LayoutMessage.setRoot((LayoutMessage) layoutMessageBuilder.e, rootElement);
        LayoutFingerprint rootFingerprint = (LayoutFingerprint) outerClockRow.getDataSource();
        // The fingerprint tree is attached only when the root carries a fingerprint; with null the
        // layout is sent without one.
        if (rootFingerprint != null) {
            w_2 fingerprintTreeBuilder = FingerprintTreeMessage.newBuilder();
            // OffsetKt.toProto turns the in-memory fingerprint tree, built from all the record and
            // addChild calls above, into its message form.
            NodeFingerprintMessage rootNode = OffsetKt.toProto(rootFingerprint);
            fingerprintTreeBuilder.c();
            FingerprintTreeMessage.setRoot((FingerprintTreeMessage) fingerprintTreeBuilder.e, rootNode);
            layoutMessageBuilder.c();
            LayoutMessage.setFingerprint((LayoutMessage) layoutMessageBuilder.e, (FingerprintTreeMessage) fingerprintTreeBuilder.a());
        }
        LayoutMessage layoutMessage = (LayoutMessage) layoutMessageBuilder.a();
        timelineEntryBuilder.c();
        TimelineEntryMessage.setLayout((TimelineEntryMessage) timelineEntryBuilder.e, layoutMessage);
        TimelineEntryMessage timelineEntry = (TimelineEntryMessage) timelineEntryBuilder.a();
        timelineBuilder.c();
        TimelineMessage.addEntry((TimelineMessage) timelineBuilder.e, timelineEntry);
        TimelineMessage timeline = (TimelineMessage) timelineBuilder.a();
        w_2 layoutBuilder = TileMessage.newBuilder();
        layoutBuilder.c();
        // The tile gets its resources version through applyResourcesVersion, and the resources
        // response at 589 gets its own through applyVersion; neither takes a value from this
        // method.
        TileMessage.applyResourcesVersion((TileMessage) layoutBuilder.e);
        layoutBuilder.c();
        TileMessage.setTimeline((TileMessage) layoutBuilder.e, timeline);
        TileMessage tile = (TileMessage) layoutBuilder.a();
        // The tile message is wrapped in r_2 and returned inside an already-completed future, so
        // callers never wait on background work.
        r_2 tileBuilder = new r_2(tile);
        return new ImmediateResultFuture(tileBuilder);
    }

    @Override
    public ResultFuture onTileResourcesRequest(i_2 requestParams) {
        // The resources message carries only its version; the layout uses text, boxes and colors
        // and refers to no image resources.
        w_2 builder = ResourcesMessage.newBuilder();
        builder.c();
        ResourcesMessage.applyVersion((ResourcesMessage) builder.e);
        ResourcesMessage resources = (ResourcesMessage) builder.a();
        TileResources tileResources = new TileResources(resources);
        return new ImmediateResultFuture(tileResources);
    }

    /**
     * Color constants are packed ARGB ints written in signed decimal, so any value with the top
     * bit set appears negative.
     */
    private static final int COLOR_OLED_RECESS = -15856373;
    private static final int COLOR_OLED_RIM = -12962770;
    private static final int COLOR_INK_PRIMARY = -725020;
    private static final int COLOR_AMBER = -2524908;
    private static final int COLOR_REC_RED = -2540757;
    private static final int COLOR_REC_RIM = -821917;
    /**
     * Each chassis style has a well, rim and deck color that map to cardSlot, cardBevel and
     * cardFill; bronze uses COLOR_INK_PRIMARY as its ink and champagne uses COLOR_CHAMPAGNE_INK.
     */
    private static final int COLOR_BRONZE_WELL = -15462130;
    private static final int COLOR_BRONZE_RIM = -15462130;
    private static final int COLOR_BRONZE_DECK = -13949922;
    private static final int COLOR_CHAMPAGNE_WELL = -6515835;
    private static final int COLOR_CHAMPAGNE_RIM = -14277857;
    private static final int COLOR_CHAMPAGNE_DECK = -2501947;
    private static final int COLOR_CHAMPAGNE_INK = -13685979;
    private static final int COLOR_ORANGE = -1743068;
    private static final String RESOURCES_VERSION = "2";

    public static final int $stable = 8;
    /**
     * A single companion instance is created once when the class is initialized and shared by
     * every reference to it.
     */
    public static final TileServiceCompanion Companion = new TileServiceCompanion();
}
