/*
 * Packs many unrelated roles into one class: an int kind, set once by the constructor, decides
 * what the two untyped slots payload and extra hold and which methods make sense. The layout and
 * dynamic-value kinds wrap a proto message in payload, and for the dynamic kinds a LayoutFingerprint in
 * extra, then turn them back into built messages or readable strings. The database kind reads a
 * work spec's tags, and kind 6 forwards add and remove to the ParcelStringLong in extra. Calling a
 * method on a holder of the wrong kind fails at the cast with a ClassCastException.
 */
package app.work.storage;

import registry.FeatureRegistry;
import binding.ParcelBinding;
import java.util.concurrent.atomic.AtomicReferenceArray;
import util.Checks;
import app.tiles.layout.BoolProp;
import app.tiles.layout.ExpandedDimensionProp;
import app.tiles.layout.FloatProp;
import app.tiles.layout.FloatValue;
import app.tiles.layout.FontAxisProp;
import app.tiles.layout.FontStyle;
import app.tiles.layout.FontVariantProp;
import app.tiles.layout.FontWeightProp;
import app.tiles.layout.HorizontalAlignProp;
import app.tiles.layout.IntProp;
import app.tiles.layout.LayoutContent;
import layout.ContainerDimensionMessage;
import app.tiles.layout.MultilineAlignProp;
import app.tiles.layout.OverflowProp;
import layout.BoxMessage;
import app.tiles.layout.ParcelFileHolder;
import app.tiles.layout.ParcelListItem;
import app.tiles.layout.StringProp;
import app.tiles.layout.TagProp;
import app.tiles.layout.TextProp;
import app.tiles.layout.VerticalAlignProp;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;
import android.database.Cursor;
import sql.SqlQuery;
import node.ParcelDefaults;
import node.ParcelIntSource;
import node.ParcelStringLong;
import node.ParcelTextItem;
import values.ParcelTermList;
import values.ValueHolder;
import safeparcel.CoroutineUtilsKt;
import props.ContentMaker;
import props.DataProtoMaker;
import props.DimensionFormatter;
import props.EnumFormatter;
import props.FloatProtoMaker;
import props.FontFamilyFormatter;
import props.FontSettingFormatter;
import props.LayoutRootMaker;
import props.ValueFormatter;
import formatting.DynamicFormatter;
import fingerprint.LayoutFingerprint;
import source.ProtoNode;
import source.ValueNode;
import parcel.ParcelLayoutContext;
import parcel.ParcelLayoutNode;
import dynamic.AnimatableDynamicFloat;
import dynamic.AnimationSpec;
import dynamic.ConditionalFloatOp;
import dynamic.DynamicDataBuilder;
import dynamic.DynamicDataProto;
import dynamic.DynamicFloatBuilder;
import dynamic.DynamicFloatProto;
import dynamic.Int32ToFloatOp;
import dynamic.ParcelStringIntPair;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Implements several maker and node interfaces at once, and each interface method is meaningful
 * only for the kinds whose payload or extra it casts.
 */
public final class ProtoHolder implements LayoutRootMaker, ContentMaker, DataProtoMaker,
        FloatProtoMaker, ProtoNode, ValueNode {
    /**
     * This discriminator is fixed at construction. Every switch below reads it, and any kind not
     * listed in a switch falls to that switch's default branch.
     */
    public final int kind;
    /**
     * Holds the main object for the kind, such as the database for kind 0 or the proto message for
     * kinds 9 to 16. It is not final, so it can be replaced after construction.
     */
    public Object payload;
    /**
     * Holds the secondary object: the LayoutFingerprint for the dynamic kinds, the ParcelStringLong for
     * kind 6, the DatabaseTask for kind 0, or whatever the general constructor was given, null
     * included.
     */
    public Object extra;

    /**
     * This general constructor is used for the proto kinds; toString itself builds a kind 11
     * holder this way with a null extra to print a nested font style.
     */
    public ProtoHolder(int kind, Object payload, Object extra) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Kind 3 keeps the string in extra and the CoroutineUtilsKt in payload.
     */
    public ProtoHolder(String extra, CoroutineUtilsKt payload, FeatureRegistry registry) {
        this.kind = 3;
        this.extra = extra;
        this.payload = payload;
    }

    /**
     * Kind 4 keeps the array as payload and starts extra as an empty ArrayList.
     */
    public ProtoHolder(String[] values) {
        this.kind = 4;
        this.payload = values;
        this.extra = new ArrayList();
        new HashMap();
    }

    /**
     * Only kinds 6 and 7 get their slots prepared here. Any other kind leaves payload and extra
     * null, so a method that casts them sees null.
     */
    public ProtoHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 6: {
                // Kind 6 starts payload as a list holding ParcelDefaults.DEFAULT and builds the
                // ParcelStringLong that add, remove and toString later reach through extra.
                this.payload = Collections.singletonList(ParcelDefaults.DEFAULT);
                ParcelIntSource source = new ParcelIntSource(1);
                this.extra = new ParcelStringLong(source);
                break;
            }
            case 7: {
                // Kind 7 pairs an AtomicReferenceArray of 16 empty slots with a fresh ReferenceQueue.
                this.payload = new AtomicReferenceArray(new Reference[16]);
                this.extra = new ReferenceQueue();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Kind 0 wraps the WorkDatabase implementation that getTags queries, with a DatabaseTask built
     * on the same database kept in extra.
     */
    public ProtoHolder(WorkDatabase_Impl database) {
        this.kind = 0;
        this.payload = database;
        this.extra = new DatabaseTask(database, 6);
        new DatabaseMaintainer(database, 20);
    }

    /**
     * Kind 8 stores the layout node as payload and the binding as extra.
     */
    public ProtoHolder(ParcelLayoutNode payload, ParcelBinding extra, ParcelLayoutContext context) {
        this.kind = 8;
        this.payload = payload;
        this.extra = extra;
    }


    /**
     * Adds a node to the ParcelStringLong in extra, which only kind 6 sets up. An unattached node
     * is rejected before the set is touched.
     */
    public void add(ParcelTextItem parcelTextItem) {
        if (!parcelTextItem.isAttached()) {
            Checks.throwIllegalState("DepthSortedSet.add called on an unattached node");
            // This ends the path for the compiler; if throwIllegalState ever returned normally,
            // throwing null would raise a NullPointerException instead.
            throw null;
        }
        ((ParcelStringLong) this.extra).add(parcelTextItem);
    }


    /**
     * Every kind, 9 and 10 included, returns extra cast to LayoutFingerprint. An extra of another type
     * throws ClassCastException, and a null extra returns null.
     */
    @Override
    public LayoutFingerprint getDataSource() {
        switch (this.kind) {
            case 9:
                return (LayoutFingerprint) this.extra;
            case 10:
                return (LayoutFingerprint) this.extra;
            default:
                return (LayoutFingerprint) this.extra;
        }
    }


    /**
     * Returns each distinct tag stored for the work spec id, in cursor order, as an ArrayList of
     * strings. An id with no tags yields an empty list.
     */
    public ArrayList getTags(String workSpecId) {
        // The query is acquired with one bind argument, and bindString fills position 1, the
        // single ? placeholder.
        SqlQuery query = SqlQuery.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1);
        query.bindString(workSpecId, 1);
        WorkDatabase database = ((WorkDatabase_Impl) this.payload);
        database.b();
        Cursor cursor = database.m(query);
        ArrayList list;
        try {
            // Sizing the list from the cursor count avoids regrowth while rows are copied; column
            // 0 is the tag column selected above.
            list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        } finally {
            // Closing the cursor and releasing the query in finally keeps both from leaking when
            // reading a row throws.
            cursor.close();
            query.release();
        }
        return list;
    }


    @Override
    public DynamicDataProto toDynamicData() {
        ParcelStringIntPair pair = (ParcelStringIntPair) this.payload;
        DynamicDataBuilder builder = DynamicDataProto.newBuilder();
        // As in every builder here, c() is called before the message in builder.e is written, and
        // a() then yields the finished message.
        builder.c();
        DynamicDataProto.setFixedString((DynamicDataProto) builder.e, pair);
        LayoutFingerprint source = (LayoutFingerprint) this.extra;
        // This fails with a NullPointerException right here when extra is null, before toProto is
        // reached.
        source.getClass();
        builder.setSource(source.toProto());
        return (DynamicDataProto) builder.a();
    }


    @Override
    public ContainerDimensionMessage toLayoutRoot() {
        androidx.wear.protolayout.protobuf.w_2 builder = ContainerDimensionMessage.newBuilder();
        ExpandedDimensionProp expanded = (ExpandedDimensionProp) this.payload;
        builder.c();
        ContainerDimensionMessage.setExpandedDimension((ContainerDimensionMessage) builder.e, expanded);
        return (ContainerDimensionMessage) builder.a();
    }

    /**
     * Mirrors add: it rejects unattached nodes, then returns whether the ParcelStringLong in extra
     * reported a removal.
     */
    public boolean remove(ParcelTextItem parcelTextItem) {
        if (!parcelTextItem.isAttached()) {
            Checks.throwIllegalState("DepthSortedSet.remove called on an unattached node");
            throw null;
        }
        return ((ParcelStringLong) this.extra).remove(parcelTextItem);
    }

    @Override
    public LayoutContent toLayoutContent() {
        switch (this.kind) {
            case 10: {
                androidx.wear.protolayout.protobuf.w_2 builder = LayoutContent.newBuilder();
                BoxMessage box = (BoxMessage) this.payload;
                builder.c();
                LayoutContent.setBox(box, (LayoutContent) builder.e);
                return (LayoutContent) builder.a();
            }
            default: {
                androidx.wear.protolayout.protobuf.w_2 builder = LayoutContent.newBuilder();
                TextProp text = (TextProp) this.payload;
                builder.c();
                LayoutContent.setText((LayoutContent) builder.e, text);
                return (LayoutContent) builder.a();
            }
        }
    }

    @Override
    public DynamicFloatProto toDynamicFloat() {
        switch (this.kind) {
            case 13: {
                AnimatableDynamicFloat animated = (AnimatableDynamicFloat) this.payload;
                DynamicFloatBuilder builder = DynamicFloatProto.newBuilder();
                builder.c();
                DynamicFloatProto.setAnimatable((DynamicFloatProto) builder.e, animated);
                builder.setSource(((LayoutFingerprint) this.extra).toProto());
                return (DynamicFloatProto) builder.a();
            }
            case 14: {
                ConditionalFloatOp conditional = (ConditionalFloatOp) this.payload;
                DynamicFloatBuilder builder = DynamicFloatProto.newBuilder();
                builder.c();
                DynamicFloatProto.setConditional((DynamicFloatProto) builder.e, conditional);
                builder.setSource(((LayoutFingerprint) this.extra).toProto());
                return (DynamicFloatProto) builder.a();
            }
            default: {
                Int32ToFloatOp int32ToFloat = (Int32ToFloatOp) this.payload;
                DynamicFloatBuilder builder = DynamicFloatProto.newBuilder();
                builder.c();
                DynamicFloatProto.setInt32ToFloat((DynamicFloatProto) builder.e, int32ToFloat);
                builder.setSource(((LayoutFingerprint) this.extra).toProto());
                return (DynamicFloatProto) builder.a();
            }
        }
    }


    @Override
    public String toString() {
        switch (this.kind) {
            case 6:
                // Kind 6 describes the set held in extra rather than payload.
                return ((ParcelStringLong) this.extra).toString();
            case 9: {
                StringBuilder builder = new StringBuilder("ExpandedDimensionProp{layoutWeight=");
                ExpandedDimensionProp expanded = (ExpandedDimensionProp) this.payload;
                ValueFormatter formatter;
                // For example, a prop without a layout weight prints
                // ExpandedDimensionProp{layoutWeight=null}.
                if (expanded.hasLayoutWeight()) {
                    FloatProp floatProp = expanded.getLayoutWeight();
                    formatter = new ValueFormatter(floatProp, 21);
                } else {
                    formatter = null;
                }
                return builder.append(formatter).append("}").toString();
            }
            case 10: {
                StringBuilder builder = new StringBuilder("Box{contents=");
                ArrayList list = new ArrayList();
                BoxMessage box = (BoxMessage) this.payload;
                Iterator iterator = box.getContentsList().iterator();
                while (iterator.hasNext() != false) {
                    // Each child content is described through Checks.describe, and the collected
                    // list prints in bracketed form, such as [a, b].
                    list.add(Checks.describe((LayoutContent) iterator.next()));
                }
                StringBuilder builder1 = builder.append(Collections.unmodifiableList(list)).append(", height=");
                boolean hasHeight = box.hasHeight();
                // formatter is never assigned, so it supplies the null text printed for absent
                // modifiers below.
                ValueFormatter formatter = null;
                StringBuilder builder2 = builder1.append(hasHeight ? DimensionFormatter.format(box.getHeight()) : null).append(", width=")
                        .append(box.hasWidth() ? DimensionFormatter.format(box.getWidth()) : null).append(", horizontalAlignment=");
                EnumFormatter horizontal;
                if (box.hasHorizontalAlignment()) {
                    HorizontalAlignProp horizontalAlign = box.getHorizontalAlignment();
                    horizontal = new EnumFormatter(horizontalAlign, null, 8);
                } else {
                    horizontal = null;
                }
                StringBuilder builder3 = builder2.append(horizontal).append(", verticalAlignment=");
                EnumFormatter vertical;
                if (box.hasVerticalAlignment()) {
                    VerticalAlignProp verticalAlign = box.getVerticalAlignment();
                    vertical = new EnumFormatter(verticalAlign, 19);
                } else {
                    vertical = null;
                }
                return builder3.append(vertical).append(", modifiers=").append(box.hasModifiers() ? ValueFormatter.format(box.getModifiers()) : formatter).append("}")
                        .toString();
            }
            case 11: {
                StringBuilder builder = new StringBuilder("FontStyle{size=");
                FontStyle fontStyle = (FontStyle) this.payload;
                List list = fontStyle.getSizeList();
                boolean empty = list.isEmpty();
                EnumFormatter variantFormatter = null;
                ValueHolder size;
                // Only the last size entry is printed: sizes [12, 14] show 14 wrapped in a
                // ValueHolder, and an empty list shows null.
                if (!empty) {
                    FloatValue floatValue = (FloatValue) list.get(list.size() - 1);
                    size = new ValueHolder(10, floatValue, null);
                } else {
                    size = null;
                }
                StringBuilder builder1 = builder.append(size).append(", italic=");
                ValueFormatter italicFormatter;
                if (fontStyle.hasItalic()) {
                    BoolProp italic = fontStyle.getItalic();
                    italicFormatter = new ValueFormatter(italic, 20);
                } else {
                    italicFormatter = null;
                }
                StringBuilder builder2 = builder1.append(italicFormatter).append(", underline=");
                ValueFormatter underlineFormatter;
                if (fontStyle.hasUnderline()) {
                    BoolProp underline = fontStyle.getUnderline();
                    underlineFormatter = new ValueFormatter(underline, 20);
                } else {
                    underlineFormatter = null;
                }
                StringBuilder builder3 = builder2.append(underlineFormatter).append(", color=").append(fontStyle.hasColor() ? BadgeDrawLambda.colorString(fontStyle.getColor()) : null)
                        .append(", weight=");
                EnumFormatter weightFormatter;
                if (fontStyle.hasWeight()) {
                    FontWeightProp weight = fontStyle.getWeight();
                    weightFormatter = new EnumFormatter(weight, 7);
                } else {
                    weightFormatter = null;
                }
                StringBuilder builder4 = builder3.append(weightFormatter).append(", letterSpacing=");
                ParcelTermList letterSpacing;
                if (fontStyle.hasLetterSpacing()) {
                    ParcelFileHolder fileHolder = fontStyle.getLetterSpacing();
                    letterSpacing = new ParcelTermList(24, fileHolder);
                } else {
                    letterSpacing = null;
                }
                StringBuilder builder5 = builder4.append(letterSpacing).append(", variant=");
                if (fontStyle.hasVariant()) {
                    FontVariantProp variant = fontStyle.getVariant();
                    variantFormatter = new EnumFormatter(variant, 6);
                }
                StringBuilder builder6 = builder5.append(variantFormatter).append(", settings=");
                ArrayList settings = new ArrayList();
                // Each setting must carry an axis or a tag. An item with neither throws
                // IllegalStateException, and no string is returned.
                for (ParcelListItem item : (Iterable<ParcelListItem>) fontStyle.getSettingsList()) {
                    Object setting;
                    if (item.hasAxis()) {
                        FontAxisProp axis = item.getAxis();
                        setting = new FontSettingFormatter(axis);
                    } else {
                        if (!item.hasTag()) {
                            throw new IllegalStateException("Proto was not a recognised instance of FontSetting");
                        }
                        TagProp tag = item.getTag();
                        setting = new FontFamilyFormatter(tag);
                    }
                    settings.add(setting);
                }
                // Preferred font families are appended as the raw list, with no formatter.
                return builder6.append(Collections.unmodifiableList(settings)).append(", preferredFontFamilies=")
                        .append(fontStyle.getPreferredFontFamiliesList()).append("}").toString();
            }
            case 12: {
                StringBuilder builder = new StringBuilder("Text{text=");
                TextProp text = (TextProp) this.payload;
                boolean hasText = text.hasText();
                ValueHolder fontHolder = null;
                ValueFormatter valueFormatter;
                if (hasText) {
                    StringProp textValue = text.getText();
                    valueFormatter = new ValueFormatter(textValue, 23);
                } else {
                    valueFormatter = null;
                }
                StringBuilder builder1 = builder.append(valueFormatter).append(", fontStyle=");
                ProtoHolder fontStyleHolder;
                // A present font style is wrapped in a new kind 11 holder, so its text comes from
                // the case 11 branch of this same method.
                if (text.hasFontStyle()) {
                    FontStyle fontStyleProp = text.getFontStyle();
                    fontStyleHolder = new ProtoHolder(11, fontStyleProp, null);
                } else {
                    fontStyleHolder = null;
                }
                StringBuilder builder2 = builder1.append(fontStyleHolder).append(", modifiers=")
                        .append(text.hasModifiers() ? ValueFormatter.format(text.getModifiers()) : null).append(", maxLines=");
                ValueFormatter maxLines;
                if (text.hasMaxLines()) {
                    IntProp lines = text.getMaxLines();
                    maxLines = new ValueFormatter(lines, 22);
                } else {
                    maxLines = null;
                }
                StringBuilder builder3 = builder2.append(maxLines).append(", multilineAlignment=");
                EnumFormatter multiline;
                if (text.hasMultilineAlignment()) {
                    MultilineAlignProp multilineAlign = text.getMultilineAlignment();
                    multiline = new EnumFormatter(multilineAlign, 17);
                } else {
                    multiline = null;
                }
                StringBuilder builder4 = builder3.append(multiline).append(", overflow=");
                EnumFormatter overflowFormatter;
                if (text.hasOverflow()) {
                    OverflowProp overflow = text.getOverflow();
                    overflowFormatter = new EnumFormatter(overflow, 18);
                } else {
                    overflowFormatter = null;
                }
                StringBuilder builder5 = builder4.append(overflowFormatter).append(", lineHeight=");
                // fontHolder stays null unless a line height is present, so the output then ends
                // with lineHeight=null.
                if (text.hasLineHeight()) {
                    FloatValue lineHeight = text.getLineHeight();
                    fontHolder = new ValueHolder(10, lineHeight, null);
                }
                return builder5.append(fontHolder).append("}").toString();
            }
            case 13: {
                StringBuilder builder = new StringBuilder("AnimatableDynamicFloat{input=");
                AnimatableDynamicFloat animated = (AnimatableDynamicFloat) this.payload;
                boolean hasInput = animated.hasInput();
                ValueFormatter input = null;
                // The input goes through DynamicFormatter.formatFloat, while the animation spec is
                // wrapped in a ValueFormatter.
                StringBuilder builder1 = builder.append(hasInput ? DynamicFormatter.formatFloat(animated.getInput()) : null).append(", animationSpec=");
                if (animated.hasAnimationSpec()) {
                    AnimationSpec spec = animated.getAnimationSpec();
                    input = new ValueFormatter(spec, 26);
                }
                return builder1.append(input).append("}").toString();
            }
            case 14: {
                StringBuilder builder = new StringBuilder("ConditionalFloatOp{condition=");
                ConditionalFloatOp conditional = (ConditionalFloatOp) this.payload;
                // Each of the three parts is checked with its has method and prints null when
                // unset.
                return builder.append(conditional.hasCondition() ? DynamicFormatter.formatCondition(conditional.getCondition()) : null).append(", valueIfTrue=")
                        .append(conditional.hasValueIfTrue() ? DynamicFormatter.formatFloat(conditional.getValueIfTrue()) : null).append(", valueIfFalse=")
                        .append(conditional.hasValueIfFalse() ? DynamicFormatter.formatFloat(conditional.getValueIfFalse()) : null).append("}").toString();
            }
            case 15: {
                StringBuilder builder = new StringBuilder("Int32ToFloatOp{input=");
                Int32ToFloatOp int32ToFloat = (Int32ToFloatOp) this.payload;
                return builder.append(int32ToFloat.hasInput() ? DynamicFormatter.formatInt(int32ToFloat.getInput()) : null).append("}").toString();
            }
            case 16:
                // Unlike the other cases, the value is read without a presence check.
                return "FixedString{value=" + ((ParcelStringIntPair) this.payload).getValue() + "}";
            default:
                // Kinds without a description, such as 0, 3, 4, 7 and 8, fall back to
                // Object.toString.
                return super.toString();
        }
    }
}
