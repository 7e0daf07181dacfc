package com.telsalix.http.module;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;

import java.io.Reader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * OkGo callback that turns the answer's JSON into T, the type given to the anonymous subclass
 * (always RespBean here).
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        // T is read from the subclass's generic superclass. Only a subclass with a concrete type
        // argument works; a raw one throws ClassCastException.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try (Reader reader = response.body().charStream()) {
            T body = new Gson().fromJson(reader, type);
            // Gson gives null for an empty body or a JSON null. This turns that into a failure
            // instead of a null result.
            if (body == null) {
                throw new IllegalStateException("empty answer");
            }
            return body;
        }
    }
}
