/*
 * Builds one greenDAO session over a database: it copies the shared DAO configurations, gives each
 * copy an identity scope of the requested type, creates ProvincesDao and CarBrandDao on those
 * copies, and registers them by entity class so generic session calls reach the right DAO. clear()
 * empties both identity scopes.
 */
package com.selmenex.store.greendao.gen;

import com.selmenex.store.greendao.bean.CarBrand;
import com.selmenex.store.greendao.bean.Provinces;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig provincesDaoConfig;
    private final DaoConfig carBrandDaoConfig;

    private final ProvincesDao provincesDao;
    private final CarBrandDao carBrandDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from other sessions built from the
        // same map; if the map has no entry for the DAO class, get yields null and clone throws.
        provincesDaoConfig = daoConfigMap.get(ProvincesDao.class).clone();
        provincesDaoConfig.initIdentityScope(type);

        carBrandDaoConfig = daoConfigMap.get(CarBrandDao.class).clone();
        carBrandDaoConfig.initIdentityScope(type);

        provincesDao = new ProvincesDao(provincesDaoConfig, this);
        carBrandDao = new CarBrandDao(carBrandDaoConfig, this);

        registerDao(Provinces.class, provincesDao);
        registerDao(CarBrand.class, carBrandDao);
    }
    
    public void clear() {
        provincesDaoConfig.clearIdentityScope();
        carBrandDaoConfig.clearIdentityScope();
    }

    public ProvincesDao getProvincesDao() {
        return provincesDao;
    }

    public CarBrandDao getCarBrandDao() {
        return carBrandDao;
    }

}
