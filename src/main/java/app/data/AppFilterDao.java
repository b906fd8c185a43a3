/*
 * Declares suspend queries returning app lists filtered by system flag and target API range, or by
 * label text.
 */
package app.data;

import kotlin.coroutines.Continuation;

import java.util.List;

public abstract class AppFilterDao {

  public abstract Object getFilteredApps(boolean showSystemApps, int targetApiMajor, int minApi, int maxApi, Continuation<? super List<AppEntity>> continuation);

  public abstract Object searchApps(boolean showSystemApps, String filter, Continuation<? super List<AppEntity>> continuation);
}
