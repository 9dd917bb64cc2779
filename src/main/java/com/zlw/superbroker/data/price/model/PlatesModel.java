/*
 * Plate description that can travel between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must handle the four Strings in the same order (bc, name, path, param),
 * and CREATOR rebuilds instances through that constructor.
 */
package com.zlw.superbroker.data.price.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 行情板块: name, business code, and the path and param used to load the plate's products.
 * Parcelable because ProductListFragment receives it in its arguments.
 */
public class PlatesModel implements Parcelable {

    private String bc;
    private String name;
    private String path;
    private String param;

    public String getBc() {
        return bc;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getParam() {
        return param;
    }

    @Override
    public int describeContents() {
        // No file descriptors are among the contents, so this returns 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes must match the reads in PlatesModel(Parcel); swapping two
        // writes would silently swap the values on the receiving side.
        dest.writeString(this.bc);
        dest.writeString(this.name);
        dest.writeString(this.path);
        dest.writeString(this.param);
    }

    /**
     * The no-argument constructor leaves all four fields null.
     */
    public PlatesModel() {
    }

    protected PlatesModel(Parcel in) {
        this.bc = in.readString();
        this.name = in.readString();
        this.path = in.readString();
        this.param = in.readString();
    }

    public static final Parcelable.Creator<PlatesModel> CREATOR = new Parcelable.Creator<PlatesModel>() {
        @Override
        public PlatesModel createFromParcel(Parcel source) {
            return new PlatesModel(source);
        }

        @Override
        public PlatesModel[] newArray(int size) {
            // Returns an array of the given size holding only nulls, as the Parcelable contract
            // expects.
            return new PlatesModel[size];
        }
    };
}
