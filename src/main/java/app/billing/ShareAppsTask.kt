package app.billing

class ShareAppsTask(
    private val handler: ExportHandler,
    private val subject: String,
) {

    // region call

    suspend operator fun invoke() {
        val dao = handler.dao
        // A null preference counts as false, so unsupported apps stay in the export.
        val filterUnsupported = handler.prefs.filterUnsupportedApps == true
        val apps = dao.searchApps(filterUnsupported, subject)
        handler.shareCsv(apps)
    }

    // endregion
}
