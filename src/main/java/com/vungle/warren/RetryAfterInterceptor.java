/*
 * Honours server Retry-After hints per URL, using the retryAfter map it shares with AdManager.
 * Before a request, it looks up that URL's stored deadline. While the deadline is still in the
 * future, it returns a synthetic 500 response without calling the network. Once the deadline has
 * passed, it drops the entry and proceeds. After a real 429, 500, 502 or 503 response, it turns a
 * numeric Retry-After header into a new deadline of now plus that many seconds.
 */
package com.vungle.warren;

import android.text.TextUtils;
import android.util.Log;

import http.BufferResponseBody;
import http.Interceptor;
import http.MediaType;
import http.Protocol;
import http.Request;
import http.Response;
import http.ResponseBuilder;

import io.Buffer;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import pipeline.Chain;

public final class RetryAfterInterceptor implements Interceptor {
    public final AdManager owner;

    public RetryAfterInterceptor(AdManager adManager) {
        this.owner = adManager;
    }

    @Override
    public final Response intercept(Chain chain) {
        long retryAfterSeconds;
        Request request = chain.request;
        String httpUrl = request.url.asString();
        // Keys are the full URL string, so URLs that differ only in their query are tracked
        // separately.
        ConcurrentHashMap retryAfter = this.owner.retryAfter;
        Long retryAt = (Long) retryAfter.get(httpUrl);
        boolean shouldRecord = true;
        if (retryAt != null) {
            long currentTimeMillis = System.currentTimeMillis();
            // The remaining wait is truncated to whole seconds: 1,500 ms left gives 1, while 900
            // ms gives 0 and lets the request through.
            long seconds = TimeUnit.MILLISECONDS.toSeconds(retryAt.longValue() - currentTimeMillis);
            if (seconds > 0) {
                // Answer locally while the server's Retry-After window is still open.
                ResponseBuilder builder = new ResponseBuilder();
                builder.request = request;
                // The synthetic response carries the remaining seconds in its own Retry-After
                // header.
                builder.headers.set("Retry-After", String.valueOf(seconds));
                builder.code = 500;
                builder.protocol = Protocol.HTTP_1_1;
                builder.message = "Server is busy";
                MediaType retriedMediaType = null;
                MediaType mediaType = null;
                try {
                    mediaType = MediaType.get("application/json; charset=utf-8");
                } catch (IllegalArgumentException e) {
                }
                Charset charset = StandardCharsets.UTF_8;
                // The body charset comes from the media type; a charset name that is missing or
                // unsupported becomes null here.
                if (mediaType != null) {
                    try {
                        String charsetName = mediaType.charset;
                        if (charsetName != null) {
                            charset = Charset.forName(charsetName);
                        } else {
                            charset = null;
                        }
                    } catch (IllegalArgumentException e) {
                        charset = null;
                    }
                    if (charset == null) {
                        // Fall back to UTF-8 and state it explicitly on the media type.
                        charset = StandardCharsets.UTF_8;
                        String withCharset = mediaType + "; charset=utf-8";
                        try {
                            retriedMediaType = MediaType.get(withCharset);
                        } catch (IllegalArgumentException e) {
                        }
                        mediaType = retriedMediaType;
                    }
                }
                Buffer buffer = new Buffer();
                // The literal is 23 ASCII characters, so the range 0 to 23 writes all of it.
                buffer.writeString("{\"Error\":\"Retry-After\"}", 0, 23, charset);
                long size = buffer.size;
                builder.body = new BufferResponseBody(mediaType, size, buffer);
                return builder.build();
            }
            // An expired deadline is removed before proceeding, so the coming response can record
            // a fresh one.
            retryAfter.remove(httpUrl);
        }
        Response response = chain.proceed(request);
        int code = response.code;
        // Only 429, 500, 502 and 503 may record a deadline; every other status leaves the map
        // unchanged.
        if (code != 429) {
            if (code != 500) {
                switch (code) {
                    case 502:
                    case 503:
                        break;
                    default:
                        shouldRecord = false;
                        break;
                }
            }
        } else {
            shouldRecord = true;
        }
        if (shouldRecord) {
            String retryAfterHeader = response.headers.get("Retry-After");
            if (!TextUtils.isEmpty(retryAfterHeader)) {
                try {
                    retryAfterSeconds = Long.parseLong(retryAfterHeader);
                } catch (NumberFormatException e) {
                    Log.d("com.vungle.warren.d2", "Retry-After value is not an valid value");
                    retryAfterSeconds = 0;
                }
                if (retryAfterSeconds > 0) {
                    // A header of 30 stores now plus 30,000 ms, so later requests to this URL are
                    // answered locally for about 30 seconds.
                    retryAfter.put(httpUrl, Long.valueOf(System.currentTimeMillis() + (retryAfterSeconds * 1000)));
                }
            }
        }
        return response;
    }
}
