/*
 * Holds query parameters as a string map and renders them as a URL query string that begins with
 * "?". Values are stored through String.valueOf, so a null value becomes the text "null". Only the
 * no-argument constructor hands the new instance to QueryParamsInitializer; the map and Parcel
 * constructors do not, so clone skips it too. Parcelling writes the whole map as one Serializable.
 */
package com.syrirel.adlingu;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import unnamed.QueryParamsInitializer;

public final class QueryParams implements Parcelable , Cloneable{
    public HashMap<String, String> params = new HashMap();

    public QueryParams() {
        QueryParamsInitializer.init(this);
    }

    public QueryParams clone(){
        return new QueryParams(this.toMap());
    }

    public QueryParams putParam(String key, Object val) {
        params.put(key, String.valueOf(val));
        return this;
    }

    public QueryParams putAllParams(Map<String ,String> map){
        if(map == null){
            return this;
        }
        params.putAll(map);
        return this;
    }

    public String buildQuery() {
        // An empty map yields an empty string, not "?". Keys and values are appended as they are,
        // without URL encoding, in HashMap iteration order; for example {a=1, b=2} gives
        // "?a=1&b=2" or "?b=2&a=1".
        if (this.params != null && this.params.size() != 0) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("?");
            int index = 0;
            Iterator<String> iterator = this.params.keySet().iterator();

            while(iterator.hasNext()) {
                String key = iterator.next();
                stringBuffer.append(key).append("=").append(this.params.get(key));
                ++index;
                // index counts the pairs written so far, so "&" goes between pairs but never after
                // the last one.
                if (index < this.params.size()) {
                    stringBuffer.append("&");
                }
            }

            return stringBuffer.toString();
        } else {
            return "";
        }
    }

    public String toString() {
        return this.buildQuery();
    }

    public static final Creator<QueryParams> CREATOR = new Creator<QueryParams>() {
        @Override
        public QueryParams createFromParcel(Parcel in) {
            return new QueryParams(in);
        }

        @Override
        public QueryParams[] newArray(int size) {
            return new QueryParams[size];
        }
    };

    public Map<String, String> toMap() {
        Map<String,String> map = new HashMap<>();
        map.putAll(params);
        return map;
    }

    public QueryParams(Map<String ,String> params) {
        this.putAllParams(params);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public QueryParams(Parcel in) {
        this.params = (HashMap<String, String>) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.params);
    }

}
