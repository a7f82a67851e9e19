/*
 * Keeps lists of model objects in one SharedPreferences file, one JSON array per model class keyed
 * by the class's full name, behind a lazily created singleton. Every query or delete reads the
 * whole array back and filters it in memory, comparing fields reached through reflection with the
 * text values in a map. delete and saveChartMarkers then write the whole list again. realmInit
 * should run first to hold the application context; without it the file is opened through
 * Utils.getApp().
 */
package com.solvator.basiclib.data.realm;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.solvator.basiclib.data.viewmodel.ChartMarkerModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 本地保存的图表数据（如 K 线上画的线）。每种 model 以 JSON 列表存在一个 SharedPreferences 文件里，
 * 查询和删除按字段值匹配（如 symbol、timeRange、graphId、userId、brokerId）。
 */
public class RealmBusiness {

    private static final String FILE_NAME = "fm_local_models";
    /**
     * volatile so the double-checked lock in getInstance gives other threads a fully built
     * instance.
     */
    private static volatile RealmBusiness instance;

    private final Gson gson = new Gson();
    private Context context;

    private RealmBusiness() {
    }

    public static RealmBusiness getInstance() {
        if (instance == null) {
            synchronized (RealmBusiness.class) {
                if (instance == null) {
                    instance = new RealmBusiness();
                }
            }
        }
        return instance;
    }

    public void realmInit(Context context) {
        // Holding the application context, not the passed one, keeps the singleton from retaining
        // an activity.
        this.context = context.getApplicationContext();
    }

    /**
     * 应用退出时调用；数据已随每次修改写入，这里不需要再做什么
     */
    public void onDestroy() {
    }

    /**
     * 在 io 线程查出 clazz 中所有字段值与 where 一致的记录，在主线程回调 observer
     */
    public <T> void findDataForAndRX(final Map<String, String> where, final Class<T> clazz, Observer<List<T>> observer) {
        // fromCallable defers the read until subscribe, so the whole scan runs on the io scheduler
        // and the observer gets one list, possibly empty, on the main thread; an exception in the
        // scan goes to onError.
        Observable.fromCallable(() -> {
            List<T> result = new ArrayList<>();
            for (T item : readAll(clazz)) {
                if (matches(item, where)) {
                    result.add(item);
                }
            }
            return result;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 删除 clazz 中所有字段值与 where 一致的记录
     */
    public synchronized <T> void delete(Map<String, String> where, Class<T> clazz) {
        // A null where matches every record, so the class's list is cleared; when nothing matches,
        // the same list is written back.
        List<T> kept = new ArrayList<>();
        for (T item : readAll(clazz)) {
            if (!matches(item, where)) {
                kept.add(item);
            }
        }
        writeAll(clazz, kept);
    }

    /**
     * 追加保存图表画线
     */
    public synchronized void saveChartMarkers(List<ChartMarkerModel> markers) {
        if (markers == null || markers.isEmpty()) {
            return;
        }
        // Read, append and write happen under one lock, so two saves cannot overwrite each other's
        // markers; duplicates are not checked, so saving the same markers twice stores them twice.
        List<ChartMarkerModel> all = readAll(ChartMarkerModel.class);
        all.addAll(markers);
        writeAll(ChartMarkerModel.class, all);
    }

    private SharedPreferences preferences() {
        Context ctx = context != null ? context : com.blankj.utilcode.util.Utils.getApp();
        return ctx.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private synchronized <T> List<T> readAll(Class<T> clazz) {
        List<T> list = new ArrayList<>();
        // A missing key gives an empty list.
        String json = preferences().getString(clazz.getName(), null);
        if (json == null) {
            return list;
        }
        try {
            JsonArray array = JsonParser.parseString(json).getAsJsonArray();
            for (JsonElement element : array) {
                list.add(gson.fromJson(element, clazz));
            }
        } catch (Exception e) {
            // On a parse failure, the elements read before the failure are returned.
            e.printStackTrace();
        }
        return list;
    }

    private <T> void writeAll(Class<T> clazz, List<T> list) {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        preferences().edit().putString(clazz.getName(), gson.toJson(list)).apply();
    }

    /**
     * True when every key of where names a field of item whose value, as text, equals the given
     * value.
     */
    private static boolean matches(Object item, Map<String, String> where) {
        if (where == null) {
            return true;
        }
        for (Map.Entry<String, String> entry : where.entrySet()) {
            Object value = fieldValue(item, entry.getKey());
            String text = value == null ? null : String.valueOf(value);
            // Values compare as text through String.valueOf, so "5" matches an int field 5 and
            // "true" a boolean true; a missing or null field matches only a null where value.
            if (text == null ? entry.getValue() != null : !text.equals(entry.getValue())) {
                return false;
            }
        }
        return true;
    }

    private static Object fieldValue(Object item, String name) {
        Class<?> c = item.getClass();
        // Walks up the superclasses so inherited fields are found, stopping before Object; the
        // first class that declares the name wins.
        while (c != null && c != Object.class) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(item);
            } catch (NoSuchFieldException e) {
                c = c.getSuperclass();
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }
}
