/*
 * Reads and writes the apps table through Room: fetchItems maps every row to an AppEntity,
 * addItems inserts or replaces a list, removeItems and notifyUser delete by packageName, and sync
 * runs the inherited sync inside one transaction. The constructor prepares the insert adapter, the
 * delete adapter and the shared delete statement on the same database that every method then uses.
 * The insert binder and the row reader share the table's column layout and the converters
 * instance, so a column change must be made on both sides.
 */
package app.data;

import androidx.room.RoomDatabaseKt;

import androidx.room.util.CursorUtil;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.model.Framework;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class ListSynchronizerImpl extends ListSynchronizer {
	/**
	 * Used when reading to turn the stored framework integer back into a Framework; the insert
	 * binder only null-checks it and computes the ordinal itself.
	 */
	public final CategoryConverter converters = new CategoryConverter();
	public final RoomDatabase database;
	public final EntityInsertionAdapter<AppEntity> insertAdapter;
	public final EntityDeletionOrUpdateAdapter<AppEntity> deleteAdapter;
	/**
	 * Acquired and released around each notifyUser call, so one compiled statement is reused
	 * across calls.
	 */
	public final SharedSQLiteStatement deleteByPackageQuery;

	@Override
	public Object fetchItems(Continuation<? super List<AppEntity>> continuation) {
		// The query has no bind arguments and no ORDER BY, so rows come back in whatever order
		// SQLite returns them; it is released in the finally below.
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from apps", 0);
		// CoroutinesRoom runs the Callable off the calling thread and resumes the continuation
		// with the finished list; false means no transaction is opened for this read.
		return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<List<AppEntity>>() {
			@Override
			public List<AppEntity> call() {
				Boolean is64Bit;
				Boolean is64BitFlag;
				boolean isAppBundle;
				Cursor cursor = DBUtil.query(ListSynchronizerImpl.this.database, query, false, null);
				try {
					// Indexes are looked up once, before the loop; getColumnIndexOrThrow throws
					// IllegalArgumentException if the table lacks any of these columns, so a
					// schema mismatch fails instead of returning partial entities.
					int packageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
					int labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label");
					int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
					int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
					int versionNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "versionName");
					int versionCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "versionCode");
					int installedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "installedDate");
					int lastUpdatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdated");
					int targetApiIndex = CursorUtil.getColumnIndexOrThrow(cursor, "targetApi");
					int targetApiMajorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "targetApiMajor");
					int minApiIndex = CursorUtil.getColumnIndexOrThrow(cursor, "minApi");
					int isSystemIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSystem");
					int frameworkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "framework");
					int is64BitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is64Bit");
					int isAppBundleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAppBundle");
					int hasNativeLibsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasNativeLibs");
					int installingPackageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "installingPackageName");
					ArrayList apps = new ArrayList(cursor.getCount());
					while (cursor.moveToNext()) {
						// Text columns may hold NULL and are checked one by one; an empty table
						// skips the loop and returns an empty list.
						String packageName = cursor.isNull(packageNameIndex) ? null : cursor.getString(packageNameIndex);
						String label = cursor.isNull(labelIndex) ? null : cursor.getString(labelIndex);
						String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
						String category = cursor.isNull(categoryIndex) ? null : cursor.getString(categoryIndex);
						String versionName = cursor.isNull(versionNameIndex) ? null : cursor.getString(versionNameIndex);
						long versionCode = cursor.getLong(versionCodeIndex);
						long installedDate = cursor.getLong(installedDateIndex);
						long lastUpdated = cursor.getLong(lastUpdatedIndex);
						int targetApi = cursor.getInt(targetApiIndex);
						int targetApiMajor = cursor.getInt(targetApiMajorIndex);
						int minApi = cursor.getInt(minApiIndex);
						// Flags are stored as integers, and any nonzero value reads as true,
						// matching the 1 or 0 that bind writes.
						boolean isSystem = cursor.getInt(isSystemIndex) != 0;
						Integer frameworkValue = cursor.isNull(frameworkIndex) ? null : Integer.valueOf(cursor.getInt(frameworkIndex));
						CategoryConverter categoryConverter = ListSynchronizerImpl.this.converters;
						// Stored values are Framework ordinals written by bind, so reordering
						// Framework's constants changes the meaning of numbers already in the
						// table.
						Framework framework = categoryConverter.toCategory(frameworkValue);
						Integer is64BitValue = cursor.isNull(is64BitIndex) ? null : Integer.valueOf(cursor.getInt(is64BitIndex));
						// Unlike the plain flags, is64Bit keeps three states: NULL gives null, 0
						// gives FALSE and any other value gives TRUE.
						if (is64BitValue == null) {
							is64Bit = null;
						} else {
							if (is64BitValue.intValue() != 0) {
								is64BitFlag = Boolean.TRUE;
							} else {
								is64BitFlag = Boolean.FALSE;
							}
							is64Bit = is64BitFlag;
						}
						if (cursor.getInt(isAppBundleIndex) != 0) {
							isAppBundle = true;
						} else {
							isAppBundle = false;
						}
						// Arguments must stay in AppEntity's constructor order; the last two
						// columns are decoded with the same flag and text rules as above.
						apps.add(new AppEntity(packageName, label, description, category, versionName, versionCode, installedDate, lastUpdated, targetApi, targetApiMajor, minApi, isSystem, framework, is64Bit, isAppBundle, cursor.getInt(hasNativeLibsIndex) != 0, cursor.isNull(installingPackageNameIndex) ? null : cursor.getString(installingPackageNameIndex)));
					}
					return apps;
				} finally {
					// Runs even when a column lookup or read throws, so the cursor is closed and
					// the query is returned to its pool.
					cursor.close();
					query.release();
				}
			}
		}, continuation);
	}

	public ListSynchronizerImpl(RoomDatabase roomDatabase) {
		this.database = roomDatabase;
		this.insertAdapter = new EntityInsertionAdapter(roomDatabase) {
			@Override
			protected String createQuery() {
				// Position n in this column list is slot n in bind, from packageName at 1 to
				// installingPackageName at 17. OR REPLACE overwrites an existing row with the same
				// key instead of failing.
				return "INSERT OR REPLACE INTO `apps` (`packageName`,`label`,`description`,`category`,`versionName`,`versionCode`,`installedDate`,`lastUpdated`,`targetApi`,`targetApiMajor`,`minApi`,`isSystem`,`framework`,`is64Bit`,`isAppBundle`,`hasNativeLibs`,`installingPackageName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			}

			@Override
			protected void bind(SupportSQLiteStatement statement, Object item) {
                // The raw adapter type hands items in as Object, so anything other than an
                // AppEntity fails here with ClassCastException.
                AppEntity appEntity = (AppEntity) item;
                String packageName = appEntity.packageName;
                if (packageName == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, packageName);
                }
                String label = appEntity.label;
                if (label == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, label);
                }
                String description = appEntity.description;
                if (description == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, description);
                }
                String category = appEntity.category;
                if (category == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, category);
                }
                String versionName = appEntity.versionName;
                if (versionName == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, versionName);
                }
                statement.bindLong(6, appEntity.versionCode);
                statement.bindLong(7, appEntity.installedDate);
                statement.bindLong(8, appEntity.lastUpdated);
                statement.bindLong(9, (long) appEntity.targetApi);
                statement.bindLong(10, (long) appEntity.targetApiMajor);
                statement.bindLong(11, (long) appEntity.minApi);
                statement.bindLong(12, appEntity.isSystem ? 1 : 0);
                CategoryConverter categoryConverter = ListSynchronizerImpl.this.converters;
				Framework framework = appEntity.framework;
				// Example: the first Framework constant is stored as 0, and a null framework is
				// stored as NULL.
				Objects.requireNonNull(categoryConverter);
				Integer frameworkOrdinal = framework == null ? null : framework.ordinal();
				if (frameworkOrdinal == null) {
					statement.bindNull(13);
				} else {
					statement.bindLong(13, frameworkOrdinal.intValue());
				}
				Boolean is64Bit = appEntity.is64Bit;
				// null, true and false become NULL, 1 and 0, so the reader can restore all three
				// states.
				Integer is64BitValue = is64Bit == null ? null : is64Bit.booleanValue() ? 1 : 0;
				if (is64BitValue == null) {
					statement.bindNull(14);
				} else {
					statement.bindLong(14, is64BitValue.intValue());
				}
				statement.bindLong(15, appEntity.isAppBundle ? 1 : 0);
				statement.bindLong(16, appEntity.hasNativeLibs ? 1 : 0);
				String installingPackageName = appEntity.installingPackageName;
				if (installingPackageName == null) {
					statement.bindNull(17);
				} else {
					statement.bindString(17, installingPackageName);
				}
            }
		};
		this.deleteAdapter = new EntityDeletionOrUpdateAdapter<AppEntity>(roomDatabase) {
			@Override
			protected String createQuery() {
				// Only packageName is bound, so two entities with the same package name delete the
				// same row.
				return "DELETE FROM `apps` WHERE `packageName` = ?";
			}

			@Override
			protected void bind(SupportSQLiteStatement statement, AppEntity item) {
				if (item.packageName == null) {
					statement.bindNull(1);
				} else {
					statement.bindString(1, item.packageName);
				}
			}
		};
		this.deleteByPackageQuery = new SharedSQLiteStatement(roomDatabase) {
			@Override
			protected String createQuery() {
				return "delete from apps where packageName = ?";
			}
		};
	}

	@Override
	public Object addItems(final List<AppEntity> list, Continuation<? super Unit> continuation) {
		// The true flag runs the work on Room's transaction executor; the explicit begin and end
		// below then wrap the whole list.
		return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
			@Override
			public Unit call() {
				ListSynchronizerImpl.this.database.beginTransaction();
				try {
					// Executes once per entity on one reused statement; rebinding every slot each time
					// keeps no value from the previous row.
					ListSynchronizerImpl.this.insertAdapter.insert(list);
					// Reached only if every insert succeeded; otherwise endTransaction in the
					// finally rolls back the whole list. Example: three entities with a failure on
					// the second leave none of them stored.
					ListSynchronizerImpl.this.database.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					ListSynchronizerImpl.this.database.endTransaction();
				}
			}
		}, continuation);
	}

	@Override
	public Object removeItems(final List<AppEntity> list, Continuation<? super Unit> continuation) {
		return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
			@Override
			public Unit call() {
				ListSynchronizerImpl.this.database.beginTransaction();
				try {
					// binds each entity's primary key and deletes its row
					ListSynchronizerImpl.this.deleteAdapter.handleMultiple(list);
					// A package with no row matches nothing and raises no error; an empty list
					// commits with no change.
					ListSynchronizerImpl.this.database.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					ListSynchronizerImpl.this.database.endTransaction();
				}
			}
		}, continuation);
	}

	@Override
	public Object notifyUser(final String packageName, Continuation<? super Unit> continuation) {
		return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
			@Override
			public Unit call() {
				// The shared statement is bound before the transaction starts and released in the
				// finally after it ends, even if the delete throws.
				SupportSQLiteStatement statement = ListSynchronizerImpl.this.deleteByPackageQuery.acquire();
				// packageName = NULL is never true in SQL, so a null argument deletes nothing.
				if (packageName == null) {
					statement.bindNull(1);
				} else {
					statement.bindString(1, packageName);
				}
				ListSynchronizerImpl.this.database.beginTransaction();
				try {
					statement.executeUpdateDelete();
					ListSynchronizerImpl.this.database.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					ListSynchronizerImpl.this.database.endTransaction();
					ListSynchronizerImpl.this.deleteByPackageQuery.release(statement);
				}
			}
		}, continuation);
	}

	@Override
	public Object sync(final List<AppEntity> list, Continuation<? super Unit> continuation) {
		// withTransaction runs the block as one suspending Room transaction: the inherited sync's
		// database work commits when the block returns and rolls back if it throws.
		return RoomDatabaseKt.withTransaction(this.database, new Function1() {
			@Override
			public Object invoke(Object transactionContinuation) {
				ListSynchronizerImpl appDao2 = ListSynchronizerImpl.this;
				// The argument is the transaction block's continuation; calling super rather than
				// sync avoids re-entering this override.
				return ListSynchronizerImpl.super.sync(list, (Continuation) transactionContinuation);
			}
		}, continuation);
	}
}
