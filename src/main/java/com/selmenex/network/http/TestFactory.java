/*
 * Holds a callback that logs HTTP responses: ResponseLogger writes each list entry's banner title
 * and the object's simple class name together with the response code, and does nothing on failure
 * or on request start and end.
 */
package com.selmenex.network.http;

import com.selmenex.annotation.http.httpCallback.IHttpDataCallback;
import com.selmenex.annotation.http.httpCallback.IResponse;
import com.selmenex.model.bean.BannerInfo;
import com.selmenex.utils.LogManager;

import java.util.Iterator;
import java.util.List;

public class TestFactory {

    /** 打印响应中的列表条目与对象类型 */
    static class ResponseLogger implements IHttpDataCallback {

        @Override
        public void onResponse(int code, IResponse response) throws Exception {
            Object list = response.getList();
            if (list != null) {
                // Each element is cast to BannerInfo.BannerList, so a list holding any other type
                // throws a ClassCastException out of onResponse.
                Iterator iterator = ((List) list).iterator();

                while (iterator.hasNext()) {
                    Object aClass = iterator.next();
                    LogManager.info("IHttpDataCallback", "List_aClass:" + ((BannerInfo.BannerList) aClass).bannerTitle + "  code:" + code);
                }
            }

            Object object = response.getObject();
            // Only the object's type is logged, not its contents.
            if (object != null) {
                LogManager.info("IHttpDataCallback", "aClass:" + object.getClass().getSimpleName() + "  code:" + code);
            }

        }

        @Override
        public void onFailure(int code, String msg) throws Exception {
        }

        @Override
        public void requestStart(int url) {
        }

        @Override
        public void requestEnd(int url) {
        }
    }
}
