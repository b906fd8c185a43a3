package app.billing

import app.data.AppEntity
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ShareAppsPagedTask(
    private val handler: ExportHandler,
    private val page: Int,
    private val pageSize: Int,
    private val maxPages: Int,
) {

    // region call

    suspend operator fun invoke() {
        val dao = handler.dao
        val showSystem = handler.prefs.getShowSystem() == true
        // Paging limits are passed through unchecked to the DAO, which applies the
        // system-apps setting.
        val apps = suspendCoroutineUninterceptedOrReturn<List<AppEntity>> { dao.getFilteredApps(showSystem, page, pageSize, maxPages, it) }
        suspendCoroutineUninterceptedOrReturn<Unit> { ExportHandler.shareCsv(handler, apps, it) }
    }

    // endregion
}
