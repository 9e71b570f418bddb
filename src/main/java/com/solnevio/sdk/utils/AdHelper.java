/*
 * Opens the pjsdka_ads.db database at version 1 and creates the single ad_data table the first
 * time the file is made, with text columns for the ad fields and integer columns for pop-up count
 * and status.
 */
package com.solnevio.sdk.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AdHelper extends SQLiteOpenHelper {
    /**
     * 数据库版本号
     */
    private static final int IVERSION = 1;
    /**
     * 数据库名称
     */
    private static final String DB_NAME = "pjsdka_ads.db";

    public AdHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }
    /**
     * Convenience constructor that fixes the file name and version; AdDao builds its helper this
     * way.
     */
    public AdHelper(Context context) {
        this(context, DB_NAME, null, IVERSION);
    }

    /**
     * 当数据库第一次被创建时调用的方法，适合在这个方法里面把数据库中的表创建出来
     * 另外，里面的参数是底层给我们自动创建好的数据库db，通过这个db可以直接执行建表的操作
     */
    @Override
    public void onCreate(SQLiteDatabase db) {// 创建数据表
        db.execSQL("create table ad_data(" +
                "userName varchar(20)," +
                "addTime varchar(12)," +
                "id varchar(10)," +
                "url varchar(100)," +
                "title varchar(20)," +
                "titleIcon varchar(100)," +
                "popupCount Integer," +
                "status Integer)");
    }

    /**
     * Left empty, so raising IVERSION would keep the existing table unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        //建库后,不在升级
        //当数据库的版本号发生变化时才会走当前这个方法
    }
}
