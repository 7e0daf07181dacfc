package com.telsalix.http.module.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.telsalix.http.module.api.ICallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Envelope of every answer: {"response":{"data":"<JSON text>"}}. The data is a string that callers
 * parse again into their own bean.
 */
public class RespBean {
    private ResponseBean response;

    public ResponseBean getResponse() {
        return response;
    }

    public static <T> T fromJson(Response<RespBean> response, Class<T> cls) {
        // The data string is parsed a second time; the outer Gson pass only unwraps the envelope.
        return new Gson().fromJson(response.body().getResponse().getData(), cls);
    }

    /**
     * Parses the data as a {@link RespBaseBean} and its list into elements of cls; a missing or
     * non-array list gives an empty list.
     */
    public static <T> void fromJsonArr(Response<RespBean> response, Class<T> cls, ICallBack<RespBaseBean, T> callBack) {
        Gson gson = new Gson();
        RespBaseBean base = gson.fromJson(response.body().getResponse().getData(), RespBaseBean.class);
        // Starts empty, so the callback gets an empty list, never null, when the data has no array
        // under list.
        List<T> list = new ArrayList<>();
        JsonElement array = base.getList();
        if (array != null && array.isJsonArray()) {
            // getParameterized builds List<cls> at run time. With a raw List, Gson would give maps
            // instead of cls.
            list = gson.fromJson(array, TypeToken.getParameterized(List.class, cls).getType());
        }
        // Runs on the caller's thread, before this method returns.
        callBack.callback(base, list);
    }

    public static class ResponseBean {
        private String data;

        public String getData() {
            return data;
        }
    }
}
