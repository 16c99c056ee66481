/*
 * Turns search API calls into a Result instead of exceptions, with one ApiService call per method.
 * A failed search comes back as an HTTP 403 whose JSON body message equals "No active
 * subscription" in any letter case. That failure is replaced by a fixed Persian message for the
 * user, and every other failure keeps its original exception.
 */
package persian.number.android.data.repository

import javax.inject.Inject
import javax.inject.Singleton

import org.json.JSONObject

import persian.number.android.data.model.SearchConfigResponse
import persian.number.android.data.model.SearchResponse
import persian.number.android.data.remote.ApiService
import persian.number.android.data.remote.SearchRequest

import retrofit2.HttpException

@Singleton
class SearchRepository @Inject constructor(
    private val apiService: ApiService
) {
    suspend fun getSearchConfig(): Result<SearchConfigResponse> {
        return try {
            val response = apiService.searchConfig()
            Result.Success(response)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /**
     * By default this asks for page 1 with 20 results of type "phone". Neither page nor perPage is
     * checked before it is sent.
     */
    suspend fun search(
        searchValue: String,
        searchType: String = "phone",
        page: Int = 1,
        perPage: Int = 20
    ): Result<SearchResponse> {
        return try {
            val request = SearchRequest(
                searchType = searchType,
                searchValue = searchValue,
                page = page,
                perPage = perPage
            )
            val response = apiService.search(request)
            Result.Success(response)
        } catch (e: HttpException) {
            // Parse specific error responses
            if (e.code() == 403) {
                // A missing response, an empty body or a body that is not JSON all give an empty
                // message, so the generic error below is used.
                val errorMessage = try {
                    val errorBody = e.response()?.errorBody()?.string() ?: ""
                    JSONObject(errorBody).optString("message")
                } catch (_: Exception) { "" }
                if (errorMessage.equals("No active subscription", ignoreCase = true)) {
                    return Result.Error(Exception("برای جستجو باید ابتدا یک پکیج فعال داشته باشید."))
                }
            }
            // This is reached for codes other than 403 and for 403s with any other message.
            Result.Error(e)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
