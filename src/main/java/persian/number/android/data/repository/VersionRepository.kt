/*
 * Asks the backend for the latest release, sending this build's version code.
 */
package persian.number.android.data.repository

import javax.inject.Inject
import javax.inject.Singleton
import persian.number.android.data.model.VersionCheckResponse
import persian.number.android.data.remote.ApiService

/**
 * There is one shared instance. Each call sends the current version code from AppVersionManager.
 */
@Singleton
class VersionRepository @Inject constructor(
    private val apiService: ApiService,
    private val versionManager: AppVersionManager,
) {
    suspend fun checkLatestVersion(): Result<VersionCheckResponse> {
        return try {
            // The response is returned whole, not unwrapped through a data field as
            // TicketRepository does.
            Result.Success(apiService.checkLatestVersion(versionManager.getVersionCode()))
        } catch (e: Exception) {
            // Any Exception, including one from the version lookup itself, becomes Result.Error
            // with the message it derives.
            Result.Error(e)
        }
    }
}
