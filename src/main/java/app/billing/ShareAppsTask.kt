package app.billing

import app.data.AppEntity
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ShareAppsTask(
    private val handler: ExportHandler,
    private val subject: String,
) {

    // region call

    suspend operator fun invoke() {
        val dao = handler.dao
        // A null preference counts as false, so system apps stay out of the export.
        val showSystem = handler.prefs.getShowSystem() == true
        val apps = suspendCoroutineUninterceptedOrReturn<List<AppEntity>> { dao.searchApps(showSystem, subject, it) }
        suspendCoroutineUninterceptedOrReturn<Unit> { ExportHandler.shareCsv(handler, apps, it) }
    }

    // endregion
}
