/*
 * Covers listing plans, reading the current subscription and verifying a purchase. Each method
 * makes one ApiService call and turns any exception into Result.Error. extractServerMessage reads
 * a readable server message from an HTTP error body; verifyPurchase attaches it to the error as a
 * second argument, and Result.Error uses it as its default message.
 */
package persian.number.android.data.repository

import javax.inject.Inject
import javax.inject.Singleton

import org.json.JSONObject

import persian.number.android.data.model.SubscriptionPlan
import persian.number.android.data.model.UserSubscription
import persian.number.android.data.remote.ApiService
import persian.number.android.data.remote.VerifyPurchaseRequest

import retrofit2.HttpException

@Singleton
class SubscriptionRepository @Inject constructor(
    private val apiService: ApiService
) {
    suspend fun getPlans(): Result<List<SubscriptionPlan>> {
        return try {
            val response = apiService.getSubscriptionPlans()
            Result.Success(response)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    suspend fun getMySubscription(): Result<UserSubscription> {
        return try {
            val response = apiService.mySubscription()
            Result.Success(response)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /**
     * orderId and verificationPayload may be left null. Success carries Unit because the server's
     * reply is not used.
     */
    suspend fun verifyPurchase(
        planId: Int,
        token: String,
        orderId: String? = null,
        verificationPayload: Map<String, String>? = null
    ): Result<Unit> {
        return try {
            val request = VerifyPurchaseRequest(
                planId,
                token,
                orderId,
                verificationPayload
            )
            // Any response is discarded, so success means only that no exception was thrown.
            apiService.verifyMyketPurchase(request)
            Result.Success(Unit)
        } catch (e: Exception) {
            val serverMessage = extractServerMessage(e)
            if (serverMessage != null) {
                Result.Error(e, serverMessage)
            } else {
                Result.Error(e)
            }
        }
    }
}

/**
 * Returns null for failures that are not HTTP errors, for blank bodies and for bodies that
 * cannot be parsed as JSON, since runCatching turns parse errors into null.
 */
internal fun extractServerMessage(e: Throwable): String? {
    if (e !is HttpException) {
        return null
    }

    return runCatching {
        val rawBody = e.response()?.errorBody()?.string().orEmpty()
        // runCatching is inline, so this return leaves extractServerMessage itself.
        if (rawBody.isBlank()) return null

        val json = JSONObject(rawBody)
        val directMessage = json.optString("message")
            .takeIf { it.isNotBlank() }

        // Validation errors win over message. For the body {"message":"Invalid
        // data","errors":{"token":["Token expired"]}} the result is "Token expired".
        val firstValidationMessage = json
            .optJSONObject("errors")
            ?.let { errors ->
                if (errors.length() == 0) {
                    null
                } else {
                    // Only the first key given by keys() is checked, and only the first entry
                    // of its array.
                    val firstKey = errors.keys().next()
                    errors.optJSONArray(firstKey)
                        ?.optString(0)
                        ?.takeIf { it.isNotBlank() }
                }
            }

        // Falls back to the top-level message, or gives null when neither is non-blank.
        firstValidationMessage ?: directMessage
    }.getOrNull()
}
