/*
 * Keeps one process-wide SQLiteOpenHelper for a database file at a fixed absolute path, and
 * defines that database's schema. getDBHelper creates the helper on its first call and returns the
 * same helper afterwards, and closeDB closes it. The region table is created in onCreate when the
 * file is first opened. onUpgrade runs step methods chosen by the old version number.
 */
package com.velvotix.app.customer.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

/**
 * 描述：DB管理器
 */
public class AppDBHelperManager extends SQLiteOpenHelper{

	private final static String TAG = "AppDBHelperManager";

	//数据库所在包名称
	public static final String PACKAGE_NAME = "com.velvotix.app.customer";
	private final static String ABSOLUTE_PATH = Environment.getDataDirectory()
	        .getAbsolutePath();

	/**
	 * With a data directory of "/data" this gives "/data/data/com.velvotix.app.customer", and the
	 * file is area.db inside it.
	 */
	private static String DB_PATH = "/data"+ ABSOLUTE_PATH
			+ "/" + PACKAGE_NAME;
	private static String FILE_NAME = DB_PATH + "/area.db";

	private static AppDBHelperManager instance;
	//获取单例
    public static synchronized AppDBHelperManager getDBHelper(Context context){
    	// Synchronized so that two threads calling at once cannot each build a helper. The helper
    	// keeps the context from the first call.
    	if(instance == null){
    		LogUtil.e(TAG, "######### AppDBHelperManager  "+FILE_NAME);
        	instance = new AppDBHelperManager(context);
    	}
    	return instance;
    }

    //关闭数据库Helper.释放资源
    public static synchronized void closeDB(){
		if(instance != null){
			try{
				// Exceptions from close are logged and swallowed. The instance reference is kept,
				// so a later getDBHelper returns this same helper.
				instance.close();
			}catch(Exception e){
				LogUtil.e(TAG, "关闭DB",e);
			}
		}
    }

	private AppDBHelperManager(Context mContext){
		// Passing a full path as the name makes SQLiteOpenHelper open that exact file. Version 1
		// is the number that onUpgrade compares against.
		super(mContext, FILE_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		LogUtil.e(TAG, "@@@@@@######### "+ABSOLUTE_PATH);
		LogUtil.e(TAG, "@@@@@@######### "+FILE_NAME);

		System.out.println("onCreate db "+FILE_NAME);
		// Runs only when the database does not exist yet. It creates the region table and then
		// calls createIndex, which only logs.
		db.execSQL(getCreateRegionSQL());//区域表
		createIndex(db);
	}

	private void createIndex(SQLiteDatabase db) {
		LogUtil.i(TAG, "创建索引...");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		//这里只执行升级动作
		
		LogUtil.i(TAG, "onUpgrade,OldVersion:"+ oldVersion +",NewVersion:"+newVersion);
		// The steps are not exclusive. From old version 1 both updateDB_1 and updateDB_140 run,
		// because 1 is also at most 140. From old version 141 upward, neither step runs.
		if(oldVersion < newVersion){
			//升级1需要执行的操作
			if(oldVersion == 1){
				updateDB_1(db);
			} 
			
			//升级140需要执行的操作
			if(oldVersion <= 140){
				updateDB_140(db);
			} 
			
		}
		
	}
	
	//从版本1升级
	private void updateDB_1(SQLiteDatabase db){
		createIndex(db);
	}
	
	//从版本140升级
	private void updateDB_140(SQLiteDatabase db){
	}
	
	private String getCreateRegionSQL(){
		StringBuffer sql = new StringBuffer();
		
		// This is a plain CREATE TABLE without IF NOT EXISTS, so it may run only on a fresh
		// database, which onCreate ensures.
		sql.append(" CREATE TABLE t_sys_cfg_region( ");
		sql.append("\tf_id \t integer primary key not null, ");
		sql.append("\tf_region_num \t\t integer , "); //区域编号
		sql.append("\tf_region_name \t\t text,");//区域名称
		sql.append("\tf_pid \t\t\t\t integer,");//上级区域编号
		sql.append("\tf_initial \t \t\t text");//名称首字母
		sql.append(" ) ");
		
		
		return sql.toString();
	}
	
}
