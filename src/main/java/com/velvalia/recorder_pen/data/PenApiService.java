package com.velvalia.recorder_pen.data;

import com.velvalia.recorder_pen.data.model.CheckUpdateResBean;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** Backend calls of the pen screens. */
public interface PenApiService {
    /**
     * Relative path, resolved against the Retrofit base URL.
     */
    @GET("pen/update")
    Observable<CheckUpdateResBean> checkUpdate(@Query("bleType") int bleType);
}
