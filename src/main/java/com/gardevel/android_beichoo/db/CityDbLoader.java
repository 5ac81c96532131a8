/*
 * Provides the bundled city database on the device and reads its city rows. The constructor starts
 * create at once, which on a worker thread copies city.db from the assets to the given directory
 * when absent, then hands an open database to Callback.getDatabase on the main thread. The caller
 * passes that database to queryCity, which reads table T_City on another worker thread and
 * delivers the list through Callback.getCityList, also on the main thread.
 */
package com.gardevel.android_beichoo.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import com.gardevel.android_beichoo.base.MyApplication;
import com.gardevel.android_beichoo.dataModel.down.CityBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CityDbLoader {
    private String dbPath;
    private String dbName = "city.db";
    private Callback callback;
    private Context context;
    private Handler handler;

    public CityDbLoader(String dbPath, Callback callback) {
        this.context = MyApplication.getInstance().getApplicationContext();
        this.callback = callback;
        // The given directory gets /city.db appended, e.g. a directory of /data/x becomes
        // /data/x/city.db; the same name opens the asset.
        this.dbPath = dbPath + "/" + dbName;
        // Bound to the main looper so both callbacks run on the UI thread, whichever worker thread
        // posts them.
        this.handler = new Handler(Looper.getMainLooper());
        // Work begins inside the constructor, so the callback must be ready to be called once
        // construction returns.
        create();
    }

    public void create() {
        final File file = new File(dbPath);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Copy the bundled database out of the assets on first use
                if (!file.exists()) {
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        FileOutputStream outputStream = new FileOutputStream(file);
                        InputStream inputStream = context.getAssets().open(dbName);
                        // Copies in 1 KB chunks; read returns -1 at the end of the asset, and only
                        // the bytes read on each pass are written.
                        byte[] buffer = new byte[1024];
                        int length;
                        while ((length = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, length);
                        }
                        inputStream.close();
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A partial copy is removed, so the next start copies the database again.
                        file.delete();
                    }
                }
                // Posted whether the file already existed or was just copied; the database is
                // opened on the main thread inside the posted task.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.getDatabase(SQLiteDatabase.openOrCreateDatabase(dbPath, null));
                    }
                });
            }
        }).start();
    }

    public void queryCity(final SQLiteDatabase database) {
        final List<CityBean> cities = new ArrayList<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Reads all columns and all rows; no filter and no ORDER BY are given.
                    Cursor cursor = database.query("T_City", null, null, null, null, null, null);
                    while (cursor.moveToNext()) {
                        String cityName = cursor.getString(cursor.getColumnIndex("CityName"));
                        String proID = cursor.getString(cursor.getColumnIndex("ProID"));
                        String citySort = cursor.getString(cursor.getColumnIndex("CitySort"));
                        String pinyin = cursor.getString(cursor.getColumnIndex("pinyin"));
                        CityBean city = new CityBean(cityName, proID, citySort, pinyin);
                        cities.add(city);
                    }
                    cursor.close();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.getCityList(cities);
                        }
                    });
                } catch (Exception e) {
                    // On any exception the trace is printed and getCityList is never called.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public interface Callback {
        void getDatabase(SQLiteDatabase database);

        void getCityList(List<CityBean> cities);
    }
}
