/*
 * Writes Region rows to the t_sys_cfg_region table and reads them back, using the database helper
 * from AppDBHelperManager. saveRegion inserts a whole list in one transaction, so the list is
 * saved entirely or not at all. findRegionByPid returns the regions whose parent id matches, in
 * the order the query yields them.
 */
package com.velvotix.app.customer.main.city;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.velvotix.app.customer.utils.AppDBHelperManager;
import com.velvotix.app.customer.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Describle: 区域DAO
 */
public class RegionDAO {

    private static final String TAG = "RegionDAO";

    /**
     * 保存区域
     *
     * @param list 区域信息
     * @return 是否保存成功
     */
    public boolean saveRegion(List<Region> list) {
        // A null list returns false. An empty list skips the loop, commits nothing and returns
        // true.
        if (list == null) {
            return false;
        }
        boolean result = false;
        SQLiteDatabase db = null;
        try {
            db = mHelper.getWritableDatabase();
            String sql = "Insert  Into  [t_sys_cfg_region] ([f_id],[f_region_num],[f_region_name],[f_pid],[f_initial]) Values(?,?,?,?,?)";
            //编译语句
            SQLiteStatement stat = db.compileStatement(sql);
            //开启事务提交
            db.beginTransaction();
            for (int i = 0; i < list.size(); i++) {
                Region user = list.get(i);
                stat.bindLong(1, user.getId());
                stat.bindLong(2, user.getRegionNum());
                stat.bindString(3, user.getRegionName());
                stat.bindLong(4, user.getPid());
                stat.bindString(5, user.getInitial());
                // executeInsert returns -1 on failure. Returning here skips
                // setTransactionSuccessful, so endTransaction in finally rolls back every row
                // already inserted, and the method returns false.
                long res = stat.executeInsert();
                if (res < 0) {
                    LogUtil.e(TAG, "----> res = " + res);
                    return result;
                }
            }
            db.setTransactionSuccessful();
            result = true;
        } catch (Exception e) {
            // Any exception is logged and the method returns false; the transaction is rolled back
            // if one was begun.
            LogUtil.e(TAG, "----> error insert " + e.getMessage());
        } finally {
            // Errors from endTransaction are ignored so the method still returns its result.
            try {
                if (db != null) {
                    db.endTransaction();
                }
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * 通过pid返回本地区域
     * @param pid 父id
     * @return 区域列表
     */
    public List<Region> findRegionByPid(int pid) {
        List<Region> result = new ArrayList<>();
        SQLiteDatabase db = mHelper.getReadableDatabase();
        // pid is an int, so only digits are joined into the SQL.
        String sql = "select f_id,f_region_num,f_region_name,f_pid,f_initial from t_sys_cfg_region" +
                " where f_pid = " + pid;
        LogUtil.e(TAG, "-----> sql = " + sql);
        Cursor cursor = db.rawQuery(sql, null);
        // Columns are read by index in the same order as the select list; if no row matches, the
        // list is returned empty.
        while (cursor.moveToNext()) {
            Region region = new Region();
            region.setId(cursor.getInt(0));
            region.setRegionNum(cursor.getInt(1));
            region.setRegionName(cursor.getString(2));
            region.setPid(cursor.getInt(3));
            region.setInitial(cursor.getString(4));
            result.add(region);
        }
        cursor.close();
        return result;
    }

    private Context mContext;

    /**
     * Set in the constructor; both methods use it to open the database.
     */
    private AppDBHelperManager mHelper;

    public RegionDAO(Context context) {
        mContext = context;
        mHelper = AppDBHelperManager.getDBHelper(context);
    }
}
