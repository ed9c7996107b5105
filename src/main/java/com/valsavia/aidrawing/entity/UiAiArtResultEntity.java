/*
 * Holds one AI art result for the UI and lets it pass between Android components, either through
 * Java serialization or as a Parcel. The Parcel constructor and writeToParcel form a pair that
 * must read and write all twelve fields in the same sequence. The two plain constructors build
 * instances directly, and the getters expose the fields read-only, with no setters.
 */
package com.valsavia.aidrawing.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class UiAiArtResultEntity implements Serializable, Parcelable {
    /**
     * Android finds this static field by its exact name, CREATOR, when it unmarshals an instance,
     * so renaming it or making it non-static breaks reading instances back from a Parcel.
     */
    public static final Parcelable.Creator<UiAiArtResultEntity> CREATOR = new Parcelable.Creator<UiAiArtResultEntity>() {
        @Override
        public UiAiArtResultEntity createFromParcel(Parcel parcel) {
            return new UiAiArtResultEntity(parcel);
        }

        @Override
        public UiAiArtResultEntity[] newArray(int size) {
            return new UiAiArtResultEntity[size];
        }
    };
    private String createTime;
    private String hint;
    private String img;
    private boolean isVip;
    private int orientation;
    private String prompt;
    private int sourceType;
    private int state;
    private String style;
    private int taskId;
    private int id;
    private int user_id;

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only state and hint are set here; the other ints stay 0, the other strings stay null and
     * isVip stays false, so callers must expect those defaults.
     */
    public UiAiArtResultEntity(int state, String hint) {
        this.state = state;
        this.hint = hint;
    }

    public UiAiArtResultEntity(int sourceType, int taskId, int id, int user_id, String img, String createTime, String prompt, String style, int orientation, int state, String hint, boolean isVip) {
        this.sourceType = sourceType;
        this.taskId = taskId;
        this.id = id;
        this.user_id = user_id;
        this.img = img;
        this.createTime = createTime;
        this.prompt = prompt;
        this.style = style;
        this.orientation = orientation;
        this.state = state;
        this.hint = hint;
        this.isVip = isVip;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: four ints, four strings,
     * two ints, a string, then a byte. Changing a field on one side only shifts every later value.
     */
    protected UiAiArtResultEntity(Parcel parcel) {
        this.sourceType = parcel.readInt();
        this.taskId = parcel.readInt();
        this.id = parcel.readInt();
        this.user_id = parcel.readInt();
        this.img = parcel.readString();
        this.createTime = parcel.readString();
        this.prompt = parcel.readString();
        this.style = parcel.readString();
        this.orientation = parcel.readInt();
        this.state = parcel.readInt();
        this.hint = parcel.readString();
        // isVip travels as a byte, so any nonzero value reads back as true.
        this.isVip = parcel.readByte() != 0;
    }

    /**
     * Keep this sequence in step with the Parcel constructor above.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.sourceType);
        parcel.writeInt(this.taskId);
        parcel.writeInt(this.id);
        parcel.writeInt(this.user_id);
        parcel.writeString(this.img);
        parcel.writeString(this.createTime);
        parcel.writeString(this.prompt);
        parcel.writeString(this.style);
        parcel.writeInt(this.orientation);
        parcel.writeInt(this.state);
        parcel.writeString(this.hint);
        parcel.writeByte(this.isVip ? (byte) 1 : (byte) 0);
    }

    public int getSourceType() {
        return this.sourceType;
    }

    public int getTaskId() {
        return this.taskId;
    }

    public int getId() {
        return this.id;
    }

    public int getUser_id() {
        return this.user_id;
    }

    public String getImg() {
        return this.img;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getPrompt() {
        return this.prompt;
    }

    public String getStyle() {
        return this.style;
    }

    public int getOrientation() {
        return this.orientation;
    }

    public int getState() {
        return this.state;
    }

    public String getHint() {
        return this.hint;
    }

    public boolean isVip() {
        return this.isVip;
    }
}
