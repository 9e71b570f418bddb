/*
 * Stores pop-up ad records in the ad_data table through AdHelper, each row tagged with the user
 * name in Consts.CUR_USERNAME at call time, so every read and update sees only that user's rows. A
 * record starts with zero pop-ups and status 0 and is listed by query while it stays eligible.
 * updateStatus rewrites its count and status, and delOutData removes old rows. Each method opens
 * its own database handle and closes it before returning.
 */
package com.solnevio.sdk.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solnevio.sdk.Consts;
import com.solnevio.sdk.bean.AdPopBean;

import java.util.ArrayList;

public class AdDao {

    private AdHelper helper;

    public AdDao(Context context){
        helper = new AdHelper(context);
    }

    /**
     * 保存广告
     */
    public boolean add(AdPopBean data) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues v = new ContentValues();
        v.put("userName", Consts.CUR_USERNAME);
        v.put("addTime", TimerUtils.getToday());
        v.put("id", data.id);
        v.put("url", data.url);
        v.put("title", data.title);
        v.put("titleIcon", data.titleIcon);
        v.put("popupCount", 0);
        v.put("status", 0);
        // The table has no unique key, so adding a stored id makes a second row; insert returns -1
        // on failure, which maps to false.
        long result = db.insert("ad_data", null, v);
        db.close();
        return result != -1;
    }

    /**
     * 删除两天及更早以前添加的广告
     */
    public void delOutData() {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Only calendar dates are compared: if today is the 15th, rows added on the 13th or
        // earlier go. An addTime SQLite cannot read as a date gives NULL, and that row is kept.
        db.delete("ad_data", "strftime('%Y-%m-%d',addTime)<=strftime('%Y-%m-%d','now','-2 day')", new String[]{});
        db.close();
    }

    /**
     * 查询数据(status为0且弹出次数小于5)
     */
    public ArrayList<AdPopBean> query() {
        SQLiteDatabase db = helper.getReadableDatabase();
        ArrayList<AdPopBean> list = new ArrayList<>(10);
        // A row qualifies only while status is 0 and popupCount is 4 or less, so a count of 5
        // drops it.
        Cursor cursor = db.query("ad_data", null, "userName=? and status=? and popupCount<?", new String[]{Consts.CUR_USERNAME, "0", "5"}, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                AdPopBean ad = new AdPopBean();
                ad.id = cursor.getString(cursor.getColumnIndex("id"));
                ad.url = cursor.getString(cursor.getColumnIndex("url"));
                ad.title = cursor.getString(cursor.getColumnIndex("title"));
                ad.titleIcon = cursor.getString(cursor.getColumnIndex("titleIcon"));
                list.add(ad);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * 查询是否存在该条数据
     */
    public int queryExist(String id) {
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.query("ad_data", null, "userName=? and id=?", new String[]{Consts.CUR_USERNAME, id}, null, null, null);
        // Counts matching rows, which can exceed 1 when an id was added twice.
        int sum = cursor != null ? cursor.getCount() : 0;
        cursor.close();
        db.close();
        return sum;
    }

    /**
     * 通过ID获取弹窗过的数量
     */
    public int queryPopCount(String id) {
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.query("ad_data", null, "userName=? and id=?", new String[]{Consts.CUR_USERNAME, id}, null, null, null);
        int num = 0;
        // Only the first matching row is read; 0 comes back when none matches.
        if (cursor != null && cursor.moveToFirst()) {
            num = cursor.getInt(cursor.getColumnIndex("popupCount"));
        }
        cursor.close();
        db.close();
        return num;
    }

    /**
     * 更新弹出次数和状态
     *
     * @param id    id号
     * @param count 弹出次数
     * @param show  状态
     */
    public boolean updateStatus(String id, int count, int show) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues v = new ContentValues();
        v.put("popupCount", count);
        v.put("status", show);
        // Changes every row with this id for the current user; true means at least one changed.
        long result = db.update("ad_data", v, "userName=? and id=?", new String[]{Consts.CUR_USERNAME, id});//更新
        db.close();
        return result > 0;
    }

}
