/*
 * Carries an AI art result with two image strings, img and imgInOSS, and writes it to and from a
 * Parcel so it can pass between Android components. Unlike the UI result type, it has no prompt,
 * hint, state or VIP flag, and it holds text instead. The Parcel constructor and writeToParcel
 * must keep the same field order, and toString renders every field for logging.
 */
package com.valsavia.aidrawing.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class XmbAiArtResultEntity implements Parcelable {
    /**
     * Android reads this static field, which must be named CREATOR, to rebuild instances and
     * arrays from a Parcel.
     */
    public static final Parcelable.Creator<XmbAiArtResultEntity> CREATOR = new Parcelable.Creator<XmbAiArtResultEntity>() {
        @Override
        public XmbAiArtResultEntity createFromParcel(Parcel parcel) {
            return new XmbAiArtResultEntity(parcel);
        }

        @Override
        public XmbAiArtResultEntity[] newArray(int size) {
            return new XmbAiArtResultEntity[size];
        }
    };
    private String createTime;
    private int id;
    private String img;
    private String imgInOSS;
    private int orientation;
    private String style;
    private String text;
    private int taskId;
    private int user_id;

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public XmbAiArtResultEntity(int id, String img, String imgInOSS, String createTime, String style, String text, int orientation, int taskId, int user_id) {
        this.id = id;
        this.img = img;
        this.imgInOSS = imgInOSS;
        this.createTime = createTime;
        this.style = style;
        this.text = text;
        this.orientation = orientation;
        this.taskId = taskId;
        this.user_id = user_id;
    }

    /**
     * The order must match writeToParcel: one int, then five strings, then three ints. Any
     * mismatch shifts every later field.
     */
    protected XmbAiArtResultEntity(Parcel parcel) {
        this.id = parcel.readInt();
        this.img = parcel.readString();
        this.imgInOSS = parcel.readString();
        this.createTime = parcel.readString();
        this.style = parcel.readString();
        this.text = parcel.readString();
        this.orientation = parcel.readInt();
        this.taskId = parcel.readInt();
        this.user_id = parcel.readInt();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.id);
        parcel.writeString(this.img);
        parcel.writeString(this.imgInOSS);
        parcel.writeString(this.createTime);
        parcel.writeString(this.style);
        parcel.writeString(this.text);
        parcel.writeInt(this.orientation);
        parcel.writeInt(this.taskId);
        parcel.writeInt(this.user_id);
    }

    public int getId() {
        return this.id;
    }

    public String getImg() {
        return this.img;
    }

    public String getImgInOSS() {
        return this.imgInOSS;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getStyle() {
        return this.style;
    }

    public String getText() {
        return this.text;
    }

    public int getOrientation() {
        return this.orientation;
    }

    public int getTaskId() {
        return this.taskId;
    }

    public int getUser_id() {
        return this.user_id;
    }

    /**
     * String fields appear in single quotes and print as null when unset; for example, a null
     * style shows as style='null'.
     */
    public String toString() {
        return "XmbAiArtResultEntity{id=" + this.id + ", img='" + this.img + "', imgInOSS='" + this.imgInOSS + "', createTime='" + this.createTime + "', style='" + this.style + "', text='" + this.text + "', orientation=" + this.orientation + ", taskId=" + this.taskId + ", user_id=" + this.user_id + '}';
    }
}
