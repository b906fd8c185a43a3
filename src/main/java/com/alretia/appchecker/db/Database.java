/*
 * Declares an abstract Room database with four abstract accessors, each returning one data access
 * object; a concrete subclass supplies them.
 */
package com.alretia.appchecker.db;

import androidx.room.RoomDatabase;

import app.data.AppDao;
import app.data.AppFilterDao;
import app.data.AppStatsDao;
import app.data.ListSynchronizer;


public abstract class Database extends RoomDatabase {

    public abstract AppStatsDao appStatsDao();

    public abstract AppDao appDao();

    public abstract AppFilterDao appFilterDao();

    public abstract ListSynchronizer listSynchronizer();
}
