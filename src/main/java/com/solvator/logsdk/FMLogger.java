/*
 * Stores custom log records in a local greenDAO SQLite database, groups them into upload batches
 * and deletes ranges of stored rows by id. init must run first: it creates the singleton, opens
 * the database and sets the device tag, and every public entry point calls checkInitialized, which
 * throws otherwise. insertCustomLog writes one row. commitCustomLogs reads rows on an IO thread
 * and hands the batches and their id range to the registered listener on the main thread.
 * deleteLogs takes that range, as a CommitModel, and removes those rows.
 */
package com.solvator.logsdk;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.solvator.logsdk.config.FMLogBaseData;
import com.solvator.logsdk.config.model.CommitConvertModel;
import com.solvator.logsdk.config.model.CommitModel;
import com.solvator.logsdk.db.DBCustomModel;
import com.solvator.logsdk.greendao.dao.DBCustomModelDao;
import com.solvator.logsdk.greendao.dao.DaoMaster;
import com.solvator.logsdk.greendao.dao.DaoSession;
import com.solvator.logsdk.utils.DeviceUtils;
import com.solvator.logsdk.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FMLogger {

    /**
     * Used as the tag on every committed batch; set by init from the device id and replaceable
     * through setDeviceInfo.
     */
    private static String deviceInfo;

    /**
     * The only receiver of commit results; when it is null, the batches are built and then only
     * their count is logged.
     */
    private OnCommitLogDataLlistener listener;

    private DaoSession daoSession;
    private DaoMaster daoMaster;
    private DaoMaster.DevOpenHelper dbOpenHelper;

    private Application application;

    private FMLogger(Application application) {
        this.application = application;
    }

    private static FMLogger instance;

    /**
     * The writable database is opened here so that daoSession is ready before any static entry
     * point runs; write-ahead logging is turned off on this connection.
     */
    private void initDatabase() {
        dbOpenHelper = new DaoMaster.DevOpenHelper(application, "exception_log_db", null);
        SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
        db.disableWriteAheadLogging();
        daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    private static void checkInitialized() {
        if (instance == null) {
            throw new RuntimeException("请提前初始化logSdk，FMLogger.init(application)");
        }
    }

    public static void commitCustomLogs() {
        checkInitialized();
        Observable
                .just(1)
                .map(new Function<Integer, CommitConvertModel>() {
                    @Override
                    public CommitConvertModel apply(Integer integer) throws Exception {
                        List<FMLogBaseData> arrays = new ArrayList<>();
                        // Takes at most the 6000 newest rows, ordered by id from highest to
                        // lowest, so any older rows wait for a later commit.
                        List<DBCustomModel> customModels = instance.daoSession.getDBCustomModelDao()
                                .queryBuilder()
                                .orderDesc(DBCustomModelDao.Properties.Id)
                                .limit(6000)
                                .list();
                        StringBuilder innerStr = new StringBuilder();
                        int count = 0;
                        // Rows are joined with blank lines into batches of 30. For example, 65
                        // rows give three logs after counts 30, 60 and 65, with the last one
                        // holding 5 rows. Each batch takes its type, label and createTime from its
                        // last row, which has the lowest id in that batch.
                        for (int i = 0; i < customModels.size(); i++) {
                            DBCustomModel item = customModels.get(i);
                            innerStr = innerStr.append(item.getContent() + "\n\n");
                            count += 1; // 从1开始
                            if (count % 30 == 0 || count == customModels.size()) {
                                // 组装model
                                StringBuilder mergedContent = innerStr;
                                FMLogBaseData.CustomLog customLog = new FMLogBaseData.CustomLog() {
                                    @Override
                                    public int getType() {
                                        return item.getCustomType();
                                    }

                                    @Override
                                    public Object getContent() {
                                        return mergedContent.toString();
                                    }

                                    @Override
                                    public Object getLabel() {
                                        return item.getExtraData();
                                    }
                                };
                                innerStr = new StringBuilder();
                                FMLogBaseData log = FMLogBaseData
                                        .ofTimestamp(
                                                        FMLogBaseData.LogType.TYPE_CUSTOM,
                                                        item.getCreateTime(),
                                                        deviceInfo
                                                    )
                                        .withCustomLog(customLog);
                                arrays.add(log);
                            }
                        }

                        // With no rows, all four ids are -1, which deleteLogs treats as nothing to
                        // delete.
                        if (customModels.isEmpty()) {
                            return new CommitConvertModel(
                                    arrays,
                                    -1,
                                    -1,
                                    -1,
                                    -1);
                        } else {
                            // Because the list is descending, the last row holds the smallest id
                            // and the first row the largest. For example, rows 6100 down to 101
                            // give minId 101 and maxId 6100.
                            return new CommitConvertModel(
                                    arrays,
                                    customModels.get(customModels.size()-1).getId(),
                                    customModels.get(0).getId(),
                                    -1,
                                    -1);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> onCommitSuccess(model), e -> onCommitError(e));
    }

    /**
     * There is no subscribeOn, so the map's database work runs on the calling thread and only the
     * callbacks move to the IO scheduler. An exception inside map, including a null commitModel,
     * goes to onDeleteError.
     */
    public static void deleteLogs(CommitModel commitModel) {
        checkInitialized();
        Observable
                .just(1)
                .map(new Function<Integer, Integer>() {
                    @Override
                    public Integer apply(Integer integer) throws Exception {
                        if (commitModel.getMinId() != -1 && commitModel.getMaxId() != -1) {
                            // This is the id span, not the row count: for min 101 and max 6100 it
                            // is 5999, so the range branch runs.
                            long count = commitModel.getMaxId() - commitModel.getMinId();
                            if (count >= 6000) {
                                // This deletes every row up to maxId in one SQL statement, which
                                // skips greenDAO's entity cache, so detachAll then clears the
                                // cached entities.
                                instance.daoSession.getDBCustomModelDao().queryBuilder()
                                        .where(DBCustomModelDao.Properties.Id.le(commitModel.getMaxId()))
                                        .buildDelete()
                                        .executeDeleteWithoutDetachingEntities();
                                instance.daoSession.getDBCustomModelDao().detachAll();
                                LogUtils.log("删除了所有数据");
                            } else {
                                // Loads the entities in the inclusive range and deletes them in a
                                // single transaction.
                                List<DBCustomModel> customModels = instance.daoSession.getDBCustomModelDao()
                                        .queryBuilder()
                                        .where(DBCustomModelDao.Properties.Id.ge(commitModel.getMinId()),
                                                DBCustomModelDao.Properties.Id.le(commitModel.getMaxId()))
                                        .list();
                                instance.daoSession.getDBCustomModelDao().deleteInTx(customModels);
                                LogUtils.log("删除了" + count + "条自定义消息，删除的id范围是：" + commitModel.getMinId() + "-" + commitModel.getMaxId());
                            }
                        }

                        if (commitModel.getExtraC() != -1) {
                            commitModel.getExtraD();
                        }
                        return 0;
                    }
                })
                .observeOn(Schedulers.io())
                .subscribe(integer -> onDeleteSuccess(integer), e -> onDeleteError(e));
    }

    /**
     * Each call replaces the previous instance and its database session, so listeners set on an
     * older instance stop receiving commits. The instance is returned so the setters can be
     * chained.
     */
    public static FMLogger init(Application application, boolean enabled) {
        instance = new FMLogger(application);
        instance.initDatabase();
        deviceInfo = DeviceUtils.getUniqueId(application);
        LogUtils.setEnabled(enabled);
        return instance;
    }

    /**
     * Copies minId and maxId, and maps extraA to extraC and extraB to extraD, into the CommitModel
     * that the listener receives.
     */
    private static void onCommitSuccess(CommitConvertModel model) throws Exception {
        OnCommitLogDataLlistener listener = instance.listener;
        if (listener != null) {
            listener.commitLogDataListener(model.getLogs(),
                    new CommitModel(
                    model.getMinId(),
                    model.getMaxId(),
                    model.getExtraA(),
                    model.getExtraB()));
        }
        LogUtils.log("提交log日志，总条数" + model.getLogs().size());
    }

    private static void onCommitError(Throwable e) throws Exception {
        LogUtils.log("提交log日志时报错：" + e.getMessage());
    }

    private static void onDeleteError(Throwable e) throws Exception {
        LogUtils.log("删除数据库数据时报错：" + e.getMessage());
    }

    private static void onInsertSuccess(Integer integer) throws Exception {
        LogUtils.log("新增一条自定义日志记录，类型id：" + integer);
    }

    private static void onInsertError(Throwable e) throws Exception {
        LogUtils.log("新增一条自定义日志记录时报错：" + e.getMessage());
    }

    /**
     * A null customLog returns quietly after the init check. As in deleteLogs, the insert runs on
     * the calling thread.
     */
    public static void insertCustomLog(FMLogBaseData.CustomLog customLog) {
        checkInitialized();
        // 插入一条记录
        if (customLog == null) return;
        Observable
                .just(1)
                .map(new Function<Integer, Integer>() {
                    @Override
                    public Integer apply(Integer integer) throws Exception {
                        DBCustomModel model = new DBCustomModel();
                        // A null content or label throws here; map sends the exception to
                        // onInsertError, and no row is written.
                        model.setContent(customLog.getContent().toString());
                        model.setExtraData(customLog.getLabel().toString());
                        model.setCustomType(customLog.getType());
                        // createTime is the insertion time, and it later becomes the timestamp of
                        // the batch that ends with this row.
                        model.setCreateTime(System.currentTimeMillis());
                        instance.daoSession.getDBCustomModelDao().insert(model);
                        return customLog.getType();
                    }
                })
                .observeOn(Schedulers.io())
                .subscribe(integer -> onInsertSuccess(integer), e -> onInsertError(e));
    }

    /**
     * onCommitSuccess reads instance.listener, so this must be called on the object returned by
     * the latest init.
     */
    public FMLogger setOnCommitLogDataListener(OnCommitLogDataLlistener listener) {
        checkInitialized();
        this.listener = listener;
        return instance;
    }

    public FMLogger setDeviceInfo(String deviceInfo) {
        checkInitialized();
        FMLogger.deviceInfo = deviceInfo;
        return instance;
    }

    private static void onDeleteSuccess(Integer integer) throws Exception {
    }

    /**
     * commitCustomLogs passes a list of FMLogBaseData as logs.
     */
    public interface OnCommitLogDataLlistener<T> {
        void commitLogDataListener(List<T> logs, CommitModel extra);
    }
}
