/*
 * Gives callers one DAO per entity type, all over the same database and with the same
 * identity-scope setting. The constructor takes the per-DAO configs built by DaoMaster and clones
 * each, so this session's caches stay apart from those of other sessions. It then sets the
 * identity scope on each clone, builds the DAOs from them and registers each DAO under its entity
 * class. The getters return those DAOs directly, while the base session's generic entity methods
 * find a DAO through the registration by entity class.
 */
package tw.pelrolio.android.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.EquipmentNew.EquipmentBean;
import tw.pelrolio.android.bean.EquipmentNew.EquipmentFileBean;
import tw.pelrolio.android.bean.EquipmentNew.EquipmentIncidentBean;
import tw.pelrolio.android.bean.EquipmentNew.EquipmentLineBean;
import tw.pelrolio.android.bean.EquipmentNew.EquipmentTaskBean;
import tw.pelrolio.android.bean.EquipmentNew.SpaceFileBean;
import tw.pelrolio.android.bean.EquipmentNew.SpaceIncidentBean;
import tw.pelrolio.android.bean.EquipmentNew.SpaceLineBean;
import tw.pelrolio.android.bean.OpenDoor.MDEntranceMemo;
import tw.pelrolio.android.bean.OpenDoor.MDKeyBean;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs; each carries this session's identity scope, so
     * two sessions never share cached entities.
     */
    private final DaoConfig equipmentBeanConfig;
    private final DaoConfig equipmentFileBeanConfig;
    private final DaoConfig equipmentIncidentBeanConfig;
    private final DaoConfig equipmentLineBeanConfig;
    private final DaoConfig equipmentTaskBeanConfig;
    private final DaoConfig spaceFileBeanConfig;
    private final DaoConfig spaceIncidentBeanConfig;
    private final DaoConfig spaceLineBeanConfig;
    private final DaoConfig mDEntranceMemoConfig;
    private final DaoConfig mDKeyBeanConfig;

    /**
     * Built once in the constructor and never replaced; each getter returns the same instance for
     * the session's lifetime.
     */
    private final EquipmentBeanDao equipmentBeanDao;
    private final EquipmentFileBeanDao equipmentFileBeanDao;
    private final EquipmentIncidentBeanDao equipmentIncidentBeanDao;
    private final EquipmentLineBeanDao equipmentLineBeanDao;
    private final EquipmentTaskBeanDao equipmentTaskBeanDao;
    private final SpaceFileBeanDao spaceFileBeanDao;
    private final SpaceIncidentBeanDao spaceIncidentBeanDao;
    private final SpaceLineBeanDao spaceLineBeanDao;
    private final MDEntranceMemoDao mDEntranceMemoDao;
    private final MDKeyBeanDao mDKeyBeanDao;

    /**
     * daoConfigMap must hold an entry for each of the ten DAO classes, as DaoMaster's constructor
     * registers them; a missing entry fails at get(...).clone() with a NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // clone() matters because initIdentityScope attaches a cache to the config; setting it on
        // the master's shared object would make every session built from that master share one
        // cache.
        equipmentBeanConfig = daoConfigMap.get(EquipmentBeanDao.class).clone();
        // type decides the cache: Session keeps loaded entities by key so repeated loads return
        // the same object, and None keeps no cache.
        equipmentBeanConfig.initIdentityScope(type);

        equipmentFileBeanConfig = daoConfigMap.get(EquipmentFileBeanDao.class).clone();
        equipmentFileBeanConfig.initIdentityScope(type);

        equipmentIncidentBeanConfig = daoConfigMap.get(EquipmentIncidentBeanDao.class).clone();
        equipmentIncidentBeanConfig.initIdentityScope(type);

        equipmentLineBeanConfig = daoConfigMap.get(EquipmentLineBeanDao.class).clone();
        equipmentLineBeanConfig.initIdentityScope(type);

        equipmentTaskBeanConfig = daoConfigMap.get(EquipmentTaskBeanDao.class).clone();
        equipmentTaskBeanConfig.initIdentityScope(type);

        spaceFileBeanConfig = daoConfigMap.get(SpaceFileBeanDao.class).clone();
        spaceFileBeanConfig.initIdentityScope(type);

        spaceIncidentBeanConfig = daoConfigMap.get(SpaceIncidentBeanDao.class).clone();
        spaceIncidentBeanConfig.initIdentityScope(type);

        spaceLineBeanConfig = daoConfigMap.get(SpaceLineBeanDao.class).clone();
        spaceLineBeanConfig.initIdentityScope(type);

        mDEntranceMemoConfig = daoConfigMap.get(MDEntranceMemoDao.class).clone();
        mDEntranceMemoConfig.initIdentityScope(type);

        mDKeyBeanConfig = daoConfigMap.get(MDKeyBeanDao.class).clone();
        mDKeyBeanConfig.initIdentityScope(type);

        // The configs must be fully set up before this point, since each DAO takes its identity
        // scope from the config it receives; passing this lets a DAO reach its session.
        equipmentBeanDao = new EquipmentBeanDao(equipmentBeanConfig, this);
        equipmentFileBeanDao = new EquipmentFileBeanDao(equipmentFileBeanConfig, this);
        equipmentIncidentBeanDao = new EquipmentIncidentBeanDao(equipmentIncidentBeanConfig, this);
        equipmentLineBeanDao = new EquipmentLineBeanDao(equipmentLineBeanConfig, this);
        equipmentTaskBeanDao = new EquipmentTaskBeanDao(equipmentTaskBeanConfig, this);
        spaceFileBeanDao = new SpaceFileBeanDao(spaceFileBeanConfig, this);
        spaceIncidentBeanDao = new SpaceIncidentBeanDao(spaceIncidentBeanConfig, this);
        spaceLineBeanDao = new SpaceLineBeanDao(spaceLineBeanConfig, this);
        mDEntranceMemoDao = new MDEntranceMemoDao(mDEntranceMemoConfig, this);
        mDKeyBeanDao = new MDKeyBeanDao(mDKeyBeanConfig, this);

        // Maps each entity class to its DAO so the base session's generic calls, such as
        // insert(entity) or load(EquipmentBean.class, key), pick the right DAO; a class missing
        // here has no DAO for those calls.
        registerDao(EquipmentBean.class, equipmentBeanDao);
        registerDao(EquipmentFileBean.class, equipmentFileBeanDao);
        registerDao(EquipmentIncidentBean.class, equipmentIncidentBeanDao);
        registerDao(EquipmentLineBean.class, equipmentLineBeanDao);
        registerDao(EquipmentTaskBean.class, equipmentTaskBeanDao);
        registerDao(SpaceFileBean.class, spaceFileBeanDao);
        registerDao(SpaceIncidentBean.class, spaceIncidentBeanDao);
        registerDao(SpaceLineBean.class, spaceLineBeanDao);
        registerDao(MDEntranceMemo.class, mDEntranceMemoDao);
        registerDao(MDKeyBean.class, mDKeyBeanDao);
    }

    /**
     * Typed getters skip the class lookup; each returns the DAO built in the constructor.
     */
    public EquipmentBeanDao getEquipmentBeanDao() {
        return equipmentBeanDao;
    }

    public EquipmentFileBeanDao getEquipmentFileBeanDao() {
        return equipmentFileBeanDao;
    }

    public EquipmentIncidentBeanDao getEquipmentIncidentBeanDao() {
        return equipmentIncidentBeanDao;
    }

    public EquipmentLineBeanDao getEquipmentLineBeanDao() {
        return equipmentLineBeanDao;
    }

    public EquipmentTaskBeanDao getEquipmentTaskBeanDao() {
        return equipmentTaskBeanDao;
    }

    public SpaceFileBeanDao getSpaceFileBeanDao() {
        return spaceFileBeanDao;
    }

    public SpaceIncidentBeanDao getSpaceIncidentBeanDao() {
        return spaceIncidentBeanDao;
    }

    public SpaceLineBeanDao getSpaceLineBeanDao() {
        return spaceLineBeanDao;
    }

    public MDEntranceMemoDao getMDEntranceMemoDao() {
        return mDEntranceMemoDao;
    }

    /**
     * Same pattern as the other getters; the two OpenDoor entity DAOs share this session's
     * database and scope.
     */
    public MDKeyBeanDao getMDKeyBeanDao() {
        return mDKeyBeanDao;
    }

}
