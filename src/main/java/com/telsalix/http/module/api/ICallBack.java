package com.telsalix.http.module.api;

import java.util.List;

/**
 * Hands back a list answer: the envelope (code, xid) and its list parsed into E.
 */
public interface ICallBack<B, E> {
    /**
     * Called with the envelope and with its list already converted into E.
     */
    void callback(B base, List<E> list);
}
