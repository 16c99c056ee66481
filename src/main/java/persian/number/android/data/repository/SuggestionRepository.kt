/*
 * Sends a user-submitted suggestion for a phone number to the server. The suggestion the server
 * returns in response.data is wrapped in Result.Success, and any exception becomes Result.Error.
 */
package persian.number.android.data.repository

import javax.inject.Inject
import javax.inject.Singleton

import persian.number.android.data.model.NumberSuggestion
import persian.number.android.data.remote.ApiService

@Singleton
class SuggestionRepository @Inject constructor(
    private val apiService: ApiService
) {
    /**
     * Only phoneNumber is required, and the other fields are sent as null when omitted.
     */
    suspend fun submitSuggestion(
        phoneNumber: String,
        name: String? = null,
        address: String? = null,
        extraInfo: String? = null
    ): Result<NumberSuggestion> {
        return try {
            val body = NumberSuggestion(
                phoneNumber = phoneNumber,
                name = name,
                address = address,
                extraInfo = extraInfo
            )
            val response = apiService.submitSuggestion(body)
            Result.Success(response.data)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
