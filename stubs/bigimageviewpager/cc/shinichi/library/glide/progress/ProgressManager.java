// Stand-in for BigImageViewPager (cc.shinichi.library, not served by the registry): the one
// OkHttpClient that images are downloaded with, built on first use.
package cc.shinichi.library.glide.progress;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class ProgressManager {

    private static volatile OkHttpClient okHttpClient;

    private ProgressManager() {
    }

    public static OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            synchronized (ProgressManager.class) {
                if (okHttpClient == null) {
                    okHttpClient = new OkHttpClient.Builder()
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return okHttpClient;
    }
}
