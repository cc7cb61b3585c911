/*
 * Describes one context notification: its layout, an optional title, message, dismiss text and
 * button texts as resource ids, and padding and dismissal flags. It is built through
 * ContextNotificationModelBuilder and moved between components as a Parcelable. A null resource id
 * means the matching element is absent, which the has methods report and the fragment uses to hide
 * views. Only hasTopPadding can change after construction.
 */
package com.zaltelor.mobile.contextnotifications;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltelor.mobile.core.utils.BooleanIntUtils;

public class ContextNotificationModel implements Parcelable {

    /**
     * hasBottomPadding makes the fragment apply both system insets, while hasTopPadding alone
     * applies only the top inset.
     */
    private final boolean hasBottomPadding;
    private boolean hasTopPadding;
    private final Integer contextId;
    private final Integer titleResId;
    private final Integer messageResId;
    private final Integer dismissTextResId;
    private final Integer primaryButtonTextResId;
    private final Integer secondaryButtonTextResId;
    private final int layoutId;
    /**
     * dismissOnBack also decides whether outside touches remove the notification in
     * ContextNotificationBaseFragment, and dismissOnTouch does the same for content taps.
     */
    private final boolean dismissOnBack;
    private boolean dismissOnTouch;
    /**
     * A persistent notification is added to the back stack, and removing it pops the back stack as
     * well.
     */
    private boolean persistent;

    public boolean isPersistent() {
        return persistent;
    }

    /**
     * Every field starts at its Java default: null ids, false flags and a layoutId of 0. build
     * rejects a layoutId of 0, so setLayoutId is the one call every caller must make.
     */
    public static final class ContextNotificationModelBuilder {
        int layoutId;
        Integer contextId;
        Integer messageResId;
        Integer titleResId;
        Integer dismissTextResId;
        Integer primaryButtonTextResId;
        Integer secondaryButtonTextResId;
        boolean dismissOnBack;
        boolean dismissOnTouch;
        boolean hasBottomPadding;
        boolean hasTopPadding;
        boolean persistent;

        public ContextNotificationModelBuilder setPersistent(boolean persistent) {
            this.persistent = persistent;
            return this;
        }

        /**
         * build checks only the layout id, so any text id may still be null here.
         */
        public ContextNotificationModel build() {
            return new ContextNotificationModel(this);
        }

        public ContextNotificationModelBuilder setDismissOnTouch(boolean dismissOnTouch) {
            this.dismissOnTouch = dismissOnTouch;
            return this;
        }

        public ContextNotificationModelBuilder setDismissOnBack(boolean dismissOnBack) {
            this.dismissOnBack = dismissOnBack;
            return this;
        }

        public ContextNotificationModelBuilder setDismissTextResId(Integer dismissTextResId) {
            this.dismissTextResId = dismissTextResId;
            return this;
        }

        public ContextNotificationModelBuilder setHasTopPadding(boolean hasTopPadding) {
            this.hasTopPadding = hasTopPadding;
            return this;
        }

        public ContextNotificationModelBuilder setHasBottomPadding(boolean hasBottomPadding) {
            this.hasBottomPadding = hasBottomPadding;
            return this;
        }

        public ContextNotificationModelBuilder setLayoutId(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public ContextNotificationModelBuilder setMessageResId(Integer messageResId) {
            this.messageResId = messageResId;
            return this;
        }

        public ContextNotificationModelBuilder setContextId(Integer contextId) {
            this.contextId = contextId;
            return this;
        }

        public ContextNotificationModelBuilder setPrimaryButtonTextResId(Integer primaryButtonTextResId) {
            this.primaryButtonTextResId = primaryButtonTextResId;
            return this;
        }

        public ContextNotificationModelBuilder setSecondaryButtonTextResId(Integer secondaryButtonTextResId) {
            this.secondaryButtonTextResId = secondaryButtonTextResId;
            return this;
        }

        public ContextNotificationModelBuilder setTitleResId(Integer titleResId) {
            this.titleResId = titleResId;
            return this;
        }
    }

    public Integer getDismissTextResId() {
        return dismissTextResId;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public Integer getMessageResId() {
        return messageResId;
    }

    public Integer getContextId() {
        return contextId;
    }

    public Integer getPrimaryButtonTextResId() {
        return primaryButtonTextResId;
    }

    public Integer getSecondaryButtonTextResId() {
        return secondaryButtonTextResId;
    }

    public Integer getTitleResId() {
        return titleResId;
    }

    public boolean hasDismissText() {
        return dismissTextResId != null;
    }

    public boolean hasPrimaryButton() {
        return primaryButtonTextResId != null;
    }

    public boolean hasSecondaryButton() {
        return secondaryButtonTextResId != null;
    }

    public boolean isDismissOnTouch() {
        return dismissOnTouch;
    }

    public boolean isDismissOnBack() {
        return dismissOnBack;
    }

    public boolean hasTopPadding() {
        return hasTopPadding;
    }

    public boolean hasBottomPadding() {
        return hasBottomPadding;
    }

    /**
     * The only mutator after building. It changes top padding only, not bottom padding.
     */
    public void setHasTopPadding(boolean isFullscreen) {
        this.hasTopPadding = isFullscreen;
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor exactly: contextId, layoutId, the five
        // text ids, then the five flags. Nullable Integers go through writeSerializable so null
        // survives the round trip, and booleans are stored as ints.
        dest.writeSerializable(this.contextId);
        dest.writeInt(this.layoutId);
        dest.writeSerializable(this.titleResId);
        dest.writeSerializable(this.messageResId);
        dest.writeSerializable(this.dismissTextResId);
        dest.writeSerializable(this.primaryButtonTextResId);
        dest.writeSerializable(this.secondaryButtonTextResId);
        dest.writeInt(BooleanIntUtils.boolToInt(this.hasBottomPadding));
        dest.writeInt(BooleanIntUtils.boolToInt(this.hasTopPadding));
        dest.writeInt(BooleanIntUtils.boolToInt(this.dismissOnBack));
        // persistent is written before dismissOnTouch and read back in that same order, although
        // the builder constructor assigns the two the other way round.
        dest.writeInt(BooleanIntUtils.boolToInt(this.persistent));
        dest.writeInt(BooleanIntUtils.boolToInt(this.dismissOnTouch));
    }

    private ContextNotificationModel(ContextNotificationModelBuilder builder) {
        // A layout id of 0 means setLayoutId was never called, so construction fails with a
        // NullPointerException carrying this message.
        if (builder.layoutId == 0) {
            throw new NullPointerException("builder.layoutId == 0");
        }

        this.contextId = builder.contextId;
        this.layoutId = builder.layoutId;
        this.titleResId = builder.titleResId;
        this.messageResId = builder.messageResId;
        this.dismissTextResId = builder.dismissTextResId;
        this.primaryButtonTextResId = builder.primaryButtonTextResId;
        this.secondaryButtonTextResId = builder.secondaryButtonTextResId;
        this.hasBottomPadding = builder.hasBottomPadding;
        this.hasTopPadding = builder.hasTopPadding;
        this.dismissOnBack = builder.dismissOnBack;
        this.dismissOnTouch = builder.dismissOnTouch;
        persistent = builder.persistent;
    }

    /**
     * Reads fields in the order writeToParcel wrote them. Several fields share a type, so
     * reordering either side swaps values without raising any error.
     */
    private ContextNotificationModel(Parcel in) {
        this.contextId = (Integer) in.readSerializable();
        this.layoutId = in.readInt();
        this.titleResId = (Integer) in.readSerializable();
        this.messageResId = (Integer) in.readSerializable();
        this.dismissTextResId = (Integer) in.readSerializable();
        this.primaryButtonTextResId = (Integer) in.readSerializable();
        this.secondaryButtonTextResId = (Integer) in.readSerializable();
        this.hasBottomPadding = BooleanIntUtils.intToBool(in.readInt());
        this.hasTopPadding = BooleanIntUtils.intToBool(in.readInt());
        this.dismissOnBack = BooleanIntUtils.intToBool(in.readInt());
        this.persistent = BooleanIntUtils.intToBool(in.readInt());
        this.dismissOnTouch = BooleanIntUtils.intToBool(in.readInt());
    }

    public static final Creator<ContextNotificationModel> CREATOR = new Creator<ContextNotificationModel>() {

        @Override
        public ContextNotificationModel createFromParcel(Parcel source) {
            return new ContextNotificationModel(source);
        }

        @Override
        public ContextNotificationModel[] newArray(int size) {
            return new ContextNotificationModel[size];
        }
    };
}
