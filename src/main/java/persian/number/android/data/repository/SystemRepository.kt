/*
 * getActiveNumbers passes on ApiService's response unchanged, with no caching or retrying.
 */
package persian.number.android.data.repository

import javax.inject.Inject
import javax.inject.Singleton

import persian.number.android.data.model.ActiveNumbersResponse
import persian.number.android.data.remote.ApiService

/**
 * Fetches the list of active numbers; any failure is returned as a
 * `Result.Error`.
 */
@Singleton
class SystemRepository @Inject constructor(
    private val apiService: ApiService,
) {
    suspend fun getActiveNumbers(): Result<ActiveNumbersResponse> {
        return try {
            val response = apiService.getActiveNumbers()
            Result.Success(response)
        } catch (e: Exception) {
            // Only Exception is caught here, so Errors still propagate to the caller.
            Result.Error(e)
        }
    }
}
