/*
 * Wraps each reward- and config-related ApiService call so that any exception becomes Result.Error
 * instead of propagating to the caller. Each method is an independent single request: the class
 * holds no state besides apiService and needs no call order. Results are passed through unchanged
 * on success.
 */
package persian.number.android.data.repository

import javax.inject.Inject
import javax.inject.Singleton
import persian.number.android.data.remote.ApiService
import persian.number.android.data.remote.AppConfigResponse
import persian.number.android.data.remote.MyketFeedbackRequest
import persian.number.android.data.remote.MyketFeedbackResponse
import persian.number.android.data.remote.RedeemReferralRequest
import persian.number.android.data.remote.RewardClaimResponse

@Singleton
class RewardsRepository @Inject constructor(
    private val apiService: ApiService
) {
    suspend fun getAppConfig(): Result<AppConfigResponse> {
        return try {
            Result.Success(apiService.getAppConfig())
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    suspend fun claimMyketReview(): Result<RewardClaimResponse> {
        return try {
            Result.Success(apiService.claimMyketReview())
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    suspend fun claimDailyBonus(): Result<RewardClaimResponse> {
        return try {
            Result.Success(apiService.claimDailyBonus())
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /**
     * The referral code is sent as given, without trimming or validation here.
     */
    suspend fun redeemReferral(code: String): Result<RewardClaimResponse> {
        return try {
            Result.Success(apiService.redeemReferral(RedeemReferralRequest(code)))
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /**
     * The rating and message are forwarded without range or emptiness checks, so any validation
     * happens on the server side.
     */
    suspend fun submitMyketFeedback(rating: Int, message: String?): Result<MyketFeedbackResponse> {
        return try {
            Result.Success(apiService.submitMyketFeedback(MyketFeedbackRequest(rating, message)))
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
