/*
 * Gives callers the DAO for the custom-record table, built from the config that DaoMaster
 * registered.
 */
package com.solvator.logsdk.greendao.dao;

import com.solvator.logsdk.db.DBCustomModel;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig daoConfig;
    private final DBCustomModelDao dbCustomModelDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own identity scope, so entities cached here are not
        // shared with other sessions.
        daoConfig = daoConfigMap.get(DBCustomModelDao.class).clone();
        daoConfig.initIdentityScope(type);

        dbCustomModelDao = new DBCustomModelDao(daoConfig, this);

        registerDao(DBCustomModel.class, dbCustomModelDao);
    }
    
    public void clear() {
        // Drops cached entities, so later reads reload them from the database.
        daoConfig.clearIdentityScope();
    }

    public DBCustomModelDao getDBCustomModelDao() {
        return dbCustomModelDao;
    }

}
