package com.zlw.superbroker.data.comm.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One start-page advert: image path (relative to the advert image base URL), title and link.
 * Parcelable because the logo page hands it to MainActivity in the "data" extra.
 */
public class AdImageUrlModel implements Parcelable {

    private String imgurl;
    private String title;
    private String url;

    public String getImgurl() {
        return imgurl;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imgurl);
        dest.writeString(this.title);
        dest.writeString(this.url);
    }

    public AdImageUrlModel() {
    }

    protected AdImageUrlModel(Parcel in) {
        this.imgurl = in.readString();
        this.title = in.readString();
        this.url = in.readString();
    }

    public static final Parcelable.Creator<AdImageUrlModel> CREATOR = new Parcelable.Creator<AdImageUrlModel>() {
        @Override
        public AdImageUrlModel createFromParcel(Parcel source) {
            return new AdImageUrlModel(source);
        }

        @Override
        public AdImageUrlModel[] newArray(int size) {
            return new AdImageUrlModel[size];
        }
    };
}
