package app.data;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.model.Framework;

import g.t.m_2;
import g.v.j_2;
import g.v.k_2;
import g.v.x;
import g.v.z;
import g.x.a.f_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * Room-backed store for the apps table; column order in the insert statement, the bind indices and
 * the read order must all stay aligned.
 */
public final class AppDao2 extends ListSynchronizer {
	public final CategoryConverter converters = new CategoryConverter();
	public final g.v.o database;
	public final k_2<AppEntity> insertAdapter;
	public final j_2<AppEntity> deleteAdapter;
	public final z deleteByPackageQuery;

	@Override
	public Object fetchItems(Continuation<? super List<AppEntity>> continuation) {
		// Selects every column with no arguments, so the query holds zero bind slots.
		x query = x.h("select * from apps", 0);
		return g.v.g_2.b(this.database, false, new CancellationSignal(), new Callable<List<AppEntity>>() {
			@Override
			public List<AppEntity> call() {
				Boolean is64Bit;
				Boolean is64BitFlag;
				boolean isAppBundle;
				// Reads on the database directly; the cursor is closed and the query released in
				// the finally block whether or not mapping throws.
				Cursor cursor = g.v.e0.b.b(AppDao2.this.database, query, false, null);
				try {
					// Column indices are looked up by name once, so the loop stays valid if the
					// table's column order changes.
					int packageNameIndex = m_2.j(cursor, "packageName");
					int labelIndex = m_2.j(cursor, "label");
					int descriptionIndex = m_2.j(cursor, "description");
					int categoryIndex = m_2.j(cursor, "category");
					int versionNameIndex = m_2.j(cursor, "versionName");
					int versionCodeIndex = m_2.j(cursor, "versionCode");
					int installedDateIndex = m_2.j(cursor, "installedDate");
					int lastUpdatedIndex = m_2.j(cursor, "lastUpdated");
					int targetApiIndex = m_2.j(cursor, "targetApi");
					int targetApiMajorIndex = m_2.j(cursor, "targetApiMajor");
					int minApiIndex = m_2.j(cursor, "minApi");
					int isSystemIndex = m_2.j(cursor, "isSystem");
					int frameworkIndex = m_2.j(cursor, "framework");
					int is64BitIndex = m_2.j(cursor, "is64Bit");
					int isAppBundleIndex = m_2.j(cursor, "isAppBundle");
					int hasNativeLibsIndex = m_2.j(cursor, "hasNativeLibs");
					int installingPackageNameIndex = m_2.j(cursor, "installingPackageName");
					// Presizes the list to the row count; an empty table yields an empty list,
					// never null.
					ArrayList apps = new ArrayList(cursor.getCount());
					while (cursor.moveToNext()) {
						String packageName = cursor.isNull(packageNameIndex) ? null : cursor.getString(packageNameIndex);
						String label = cursor.isNull(labelIndex) ? null : cursor.getString(labelIndex);
						String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
						String category = cursor.isNull(categoryIndex) ? null : cursor.getString(categoryIndex);
						String versionName = cursor.isNull(versionNameIndex) ? null : cursor.getString(versionNameIndex);
						// Numeric columns are read without a null check, so a NULL there comes
						// back as zero.
						long versionCode = cursor.getLong(versionCodeIndex);
						long installedDate = cursor.getLong(installedDateIndex);
						long lastUpdated = cursor.getLong(lastUpdatedIndex);
						int targetApi = cursor.getInt(targetApiIndex);
						int targetApiMajor = cursor.getInt(targetApiMajorIndex);
						int minApi = cursor.getInt(minApiIndex);
						boolean isSystem = cursor.getInt(isSystemIndex) != 0;
						// Framework is stored as its enum ordinal; NULL stays null so the
						// converter can tell "unknown" from the first constant.
						Integer frameworkValue = cursor.isNull(frameworkIndex) ? null : Integer.valueOf(cursor.getInt(frameworkIndex));
						CategoryConverter categoryConverter = AppDao2.this.converters;
						Framework framework = categoryConverter.toCategory(frameworkValue);
						// is64Bit is a tri-state: NULL maps to null, zero to false, any other
						// value to true.
						Integer is64BitValue = cursor.isNull(is64BitIndex) ? null : Integer.valueOf(cursor.getInt(is64BitIndex));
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
						apps.add(new AppEntity(packageName, label, description, category, versionName, versionCode, installedDate, lastUpdated, targetApi, targetApiMajor, minApi, isSystem, framework, is64Bit, isAppBundle, cursor.getInt(hasNativeLibsIndex) != 0, cursor.isNull(installingPackageNameIndex) ? null : cursor.getString(installingPackageNameIndex)));
					}
					return apps;
				} finally {
					cursor.close();
					// Releases the query after the cursor is closed.
					query.o();
				}
			}
		}, continuation);
	}

	public AppDao2(g.v.o roomDatabase) {
		this.database = roomDatabase;
		this.insertAdapter = new k_2(roomDatabase) {
			@Override
			public String c() {
				// INSERT OR REPLACE means an entity whose packageName already exists overwrites
				// that row instead of failing.
				return "INSERT OR REPLACE INTO `apps` (`packageName`,`label`,`description`,`category`,`versionName`,`versionCode`,`installedDate`,`lastUpdated`,`targetApi`,`targetApiMajor`,`minApi`,`isSystem`,`framework`,`is64Bit`,`isAppBundle`,`hasNativeLibs`,`installingPackageName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			}

			@Override
			public void e(f_2 statement, Object item) {
                AppEntity appEntity = (AppEntity) item;
                String packageName = appEntity.packageName;
                if (packageName == null) {
                    statement.q(1);
                } else {
                    statement.j(1, packageName);
                }
                String label = appEntity.label;
                if (label == null) {
                    statement.q(2);
                } else {
                    statement.j(2, label);
                }
                String description = appEntity.description;
                if (description == null) {
                    statement.q(3);
                } else {
                    statement.j(3, description);
                }
                String category = appEntity.category;
                if (category == null) {
                    statement.q(4);
                } else {
                    statement.j(4, category);
                }
                String versionName = appEntity.versionName;
                if (versionName == null) {
                    statement.q(5);
                } else {
                    statement.j(5, versionName);
                }
                statement.G(6, appEntity.versionCode);
                statement.G(7, appEntity.installedDate);
                statement.G(8, appEntity.lastUpdated);
                statement.G(9, (long) appEntity.targetApi);
                statement.G(10, (long) appEntity.targetApiMajor);
                statement.G(11, (long) appEntity.minApi);
                statement.G(12, appEntity.isSystem ? 1 : 0);
                CategoryConverter categoryConverter = AppDao2.this.converters;
				Framework framework = appEntity.framework;
				Objects.requireNonNull(categoryConverter);
				// Writes the ordinal, so reordering Framework constants changes the meaning of
				// stored rows.
				Integer frameworkOrdinal = framework == null ? null : framework.ordinal();
				if (frameworkOrdinal == null) {
					statement.q(13);
				} else {
					statement.G(13, frameworkOrdinal.intValue());
				}
				Boolean is64Bit = appEntity.is64Bit;
				// Mirrors the read side: null stays NULL, true is 1, false is 0.
				Integer is64BitValue = is64Bit == null ? null : is64Bit.booleanValue() ? 1 : 0;
				if (is64BitValue == null) {
					statement.q(14);
				} else {
					statement.G(14, is64BitValue.intValue());
				}
				statement.G(15, appEntity.isAppBundle ? 1 : 0);
				statement.G(16, appEntity.hasNativeLibs ? 1 : 0);
				String installingPackageName = appEntity.installingPackageName;
				if (installingPackageName == null) {
					statement.q(17);
				} else {
					statement.j(17, installingPackageName);
				}
            }
		};
		// Deletes by primary key only; other entity fields are ignored.
		this.deleteAdapter = new j_2<AppEntity>(roomDatabase) {
			@Override
			public String c() {
				return "DELETE FROM `apps` WHERE `packageName` = ?";
			}
		};
		this.deleteByPackageQuery = new z(roomDatabase) {
			@Override
			public String c() {
				return "delete from apps where packageName = ?";
			}
		};
	}

	@Override
	public Object addItems(final List<AppEntity> list, Continuation<? super Unit> continuation) {
		return g.v.g_2.c(this.database, true, new Callable<Unit>() {
			@Override
			public Unit call() {
				AppDao2.this.database.c();
				try {
					k_2<AppEntity> adapter = AppDao2.this.insertAdapter;
					f_2 statement = adapter.a();
					try {
						Iterator it = list.iterator();
						while (it.hasNext()) {
							adapter.e(statement, (AppEntity) it.next());
							// Executes once per entity on the reused statement; rebinding every
							// slot each time keeps no value from the previous row.
							statement.S();
						}
					} finally {
						// The statement is released before the transaction ends, even on failure.
						adapter.d(statement);
					}
					// Marks success; without this the finally block rolls the whole batch back.
					AppDao2.this.database.n();
					return Unit.INSTANCE;
				} finally {
					AppDao2.this.database.f();
				}
			}
		}, continuation);
	}

	@Override
	public Object removeItems(final List<AppEntity> list, Continuation<? super Unit> continuation) {
		return g.v.g_2.c(this.database, true, new Callable<Unit>() {
			@Override
			public Unit call() {
				AppDao2.this.database.c();
				try {
					j_2<AppEntity> adapter = AppDao2.this.deleteAdapter;
					f_2 statement = adapter.a();
					try {
						Iterator it = list.iterator();
						while (it.hasNext()) {
							// bind the entity's primary key and delete its row
							String packageName = ((AppEntity) it.next()).packageName;
							if (packageName == null) {
								statement.q(1);
							} else {
								statement.j(1, packageName);
							}
							statement.m();
						}
					} finally {
						adapter.d(statement);
					}
					AppDao2.this.database.n();
					return Unit.INSTANCE;
				} finally {
					AppDao2.this.database.f();
				}
			}
		}, continuation);
	}

	@Override
	public Object notifyUser(final String packageName, Continuation<? super Unit> continuation) {
		return g.v.g_2.c(this.database, true, new Callable<Unit>() {
			@Override
			public Unit call() {
				f_2 statement = AppDao2.this.deleteByPackageQuery.a();
				if (packageName == null) {
					statement.q(1);
				} else {
					statement.j(1, packageName);
				}
				AppDao2.this.database.c();
				try {
					statement.m();
					AppDao2.this.database.n();
					return Unit.INSTANCE;
				} finally {
					AppDao2.this.database.f();
					// The statement is released only after the transaction has ended.
					AppDao2.this.deleteByPackageQuery.d(statement);
				}
			}
		}, continuation);
	}

	@Override
	public Object sync(final List<AppEntity> list, Continuation<? super Unit> continuation) {
		return m_2.y(this.database, new Function1() {
			@Override
			public Object m(Object transactionContinuation) {
				AppDao2 appDao2 = AppDao2.this;
				return ListSynchronizer.syncItems(appDao2, list, (Continuation) transactionContinuation);
			}
		}, continuation);
	}
}
