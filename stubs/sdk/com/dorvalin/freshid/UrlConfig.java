// Stand-in for the FreshID SDK's UrlConfig (com.dorvalin.freshid), which is not served on Maven
// Central and not in the tree: what the SDK's web view screen loads (url), the address whose
// loading hands control back to the app (deeplinkUrl), and an optional user agent.
package com.dorvalin.freshid;

import android.os.Parcel;
import android.os.Parcelable;

public class UrlConfig implements Parcelable {
    public static final Creator<UrlConfig> CREATOR = new Creator<UrlConfig>() {
        @Override
        public UrlConfig createFromParcel(Parcel in) {
            return new UrlConfig(in.readString(), in.readString(), in.readString());
        }

        @Override
        public UrlConfig[] newArray(int size) {
            return new UrlConfig[size];
        }
    };

    private final String url;
    private final String deeplinkUrl;
    private final String userAgent;

    public UrlConfig(String url, String deeplinkUrl, String userAgent) {
        this.url = url;
        this.deeplinkUrl = deeplinkUrl;
        this.userAgent = userAgent;
    }

    public String getUrl() {
        return url;
    }

    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    public String getUserAgent() {
        return userAgent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(deeplinkUrl);
        dest.writeString(userAgent);
    }
}
