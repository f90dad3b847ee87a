/*
 * A BaseResponse whose result is a Page, so the list sits one level down as data inside data;
 * getResult().getListData() gives the items.
 */
package me.jessyan.armscomponent.commonsdk.http;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * An answer whose result is one page of a list.
 */
public class ListResponse<T> extends BaseResponse<ListResponse.Page<T>> {

    public static class Page<T> implements Serializable {
        @SerializedName("data")
        private List<T> listData;

        public List<T> getListData() {
            return listData;
        }
    }
}
