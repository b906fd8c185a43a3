package app.billing

class ShareAppsPagedTask(
    private val handler: ExportHandler,
    private val page: Int,
    private val pageSize: Int,
    private val maxPages: Int,
) {

    // region call

    suspend operator fun invoke() {
        val dao = handler.dao
        val filterUnsupported = handler.prefs.filterUnsupportedApps == true
        // Paging limits are passed through unchecked to the DAO, which applies the same
        // null-as-false filter rule.
        val apps = dao.getFilteredApps(filterUnsupported, page, pageSize, maxPages)
        handler.shareCsv(apps)
    }

    // endregion
}
