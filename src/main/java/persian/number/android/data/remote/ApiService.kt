/*
 * Declares the app's HTTP API as a Retrofit interface: each suspend method maps to one relative
 * endpoint, and Retrofit generates the implementation at runtime. It turns parameters into query
 * values, path segments, form fields or a converter-serialized body, and decodes the reply into
 * the declared return type. Every method except the three Raw ones throws on a non-2xx status in
 * Retrofit's usual way. The Raw methods instead return the whole Response, so the caller checks
 * the status and reads the body itself. No headers or base address are declared here; those come
 * from how the Retrofit instance is built.
 */
package persian.number.android.data.remote

import okhttp3.ResponseBody
import persian.number.android.data.model.About
import persian.number.android.data.model.ActiveNumbersResponse
import persian.number.android.data.model.AuthResponse
import persian.number.android.data.model.Faq
import persian.number.android.data.model.MeResponse
import persian.number.android.data.model.NumberSuggestion
import persian.number.android.data.model.Rule
import persian.number.android.data.model.SearchConfigResponse
import persian.number.android.data.model.SearchResponse
import persian.number.android.data.model.SubscriptionPlan
import persian.number.android.data.model.SuggestionResponse
import persian.number.android.data.model.TicketCreateRequest
import persian.number.android.data.model.TicketListResponse
import persian.number.android.data.model.TicketReplyRequest
import persian.number.android.data.model.TicketShowResponse
import persian.number.android.data.model.TicketStoreResponse
import persian.number.android.data.model.UserSubscription
import persian.number.android.data.model.VersionCheckResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {
    // -- Config & version --
    @GET("v1/app-config/me")
    suspend fun getAppConfig(): AppConfigResponse

    /**
     * The caller's build number is sent as the version_code query parameter, so passing 42
     * requests v1/version/latest?version_code=42.
     */
    @GET("v1/version/latest")
    suspend fun checkLatestVersion(@Query("version_code") versionCode: Int): VersionCheckResponse

    // -- Auth --
    @POST("v1/auth/login")
    suspend fun login(@Body request: LoginRequest): AuthResponse

    @GET("v1/auth/me")
    suspend fun getMe(): MeResponse

    @PUT("v1/auth/profile")
    suspend fun updateProfile(@Body request: UpdateProfileRequest): MeResponse

    /**
     * Takes no arguments and sends no body, yet its reply is parsed as the same AuthResponse type
     * that login returns.
     */
    @POST("v1/auth/refresh")
    suspend fun refreshToken(): AuthResponse

    /**
     * A Unit return makes Retrofit discard the reply body, but a non-2xx status still throws.
     */
    @POST("v1/auth/logout")
    suspend fun logout(): Unit

    @POST("v1/rewards/referral/redeem")
    suspend fun redeemReferral(@Body request: RedeemReferralRequest): RewardClaimResponse

    @POST("v1/rewards/daily-bonus/claim")
    suspend fun claimDailyBonus(): RewardClaimResponse

    @POST("v1/rewards/myket-review/claim")
    suspend fun claimMyketReview(): RewardClaimResponse

    @POST("v1/rewards/myket-review/feedback")
    suspend fun submitMyketFeedback(@Body request: MyketFeedbackRequest): MyketFeedbackResponse

    /**
     * heartbeat, reportInstall and all the notification calls below decode their reply into an
     * untyped Map, so callers must look up keys and cast values themselves.
     */
    @POST("v1/app/heartbeat")
    suspend fun heartbeat(@Body request: HeartbeatRequest): Map<String, Any>

    /**
     * Sent as a form-encoded body rather than a serialized object; Retrofit leaves out any field
     * whose value is null, so the three optional fields are omitted unless the caller supplies
     * them.
     */
    @FormUrlEncoded
    @POST("v1/app/report-install")
    suspend fun reportInstall(
        @Field("android_id") androidId: String,
        @Field("source") source: String,
        @Field("version_code") versionCode: Int? = null,
        @Field("device_brand") deviceBrand: String? = null,
        @Field("device_model") deviceModel: String? = null
    ): Map<String, Any>

    @GET("v1/notifications/startup-popup")
    suspend fun getStartupPopup(): Map<String, Any>

    /**
     * The id is written into the path, so 7 gives v1/notifications/7/popup-ack.
     */
    @POST("v1/notifications/{id}/popup-ack")
    suspend fun acknowledgeStartupPopup(@Path("id") id: Long): Map<String, Any>

    @GET("v1/notifications")
    suspend fun listNotifications(): Map<String, Any>

    @POST("v1/notifications/read-all")
    suspend fun markAllNotificationsRead(): Map<String, Any>

    @POST("v1/notifications/{id}/read")
    suspend fun markNotificationRead(@Path("id") id: Long): Map<String, Any>

    @POST("v1/notifications/register-token")
    suspend fun registerFcmToken(@Body request: RegisterFcmTokenRequest): Map<String, Any>

    // -- Tickets --
    @GET("v1/tickets")
    suspend fun getTickets(): TicketListResponse

    @GET("v1/tickets/{ticketId}")
    suspend fun getTicket(@Path("ticketId") ticketId: Int): TicketShowResponse

    @POST("v1/tickets")
    suspend fun createTicket(@Body request: TicketCreateRequest): TicketStoreResponse

    /**
     * ticketId fills the path while the reply travels as the request body; the result reuses the
     * response type of createTicket.
     */
    @POST("v1/tickets/{ticketId}/reply")
    suspend fun replyTicket(
        @Path("ticketId") ticketId: Int,
        @Body request: TicketReplyRequest
    ): TicketStoreResponse

    // -- About & FAQ & Rules --
    @GET("v1/about")
    suspend fun getAbout(): List<About>

    @GET("v1/faqs")
    suspend fun getFaqs(): List<Faq>

    @GET("v1/rules")
    suspend fun getRules(): List<Rule>

    /**
     * Hits the same endpoint as getAbout but skips parsing, and the Response comes back even on an
     * error status so the caller can read the code and raw body; the next two methods do the same
     * for faqs and rules.
     */
    @GET("v1/about")
    suspend fun getAboutRaw(): Response<ResponseBody>

    @GET("v1/faqs")
    suspend fun getFaqsRaw(): Response<ResponseBody>

    @GET("v1/rules")
    suspend fun getRulesRaw(): Response<ResponseBody>

    /**
     * key is URL-encoded into a single path segment, and the reply must be a flat object whose
     * values are all strings to decode into this map.
     */
    @GET("v1/pages/{key}")
    suspend fun getPage(@Path("key") key: String): Map<String, String>

    // -- Search --
    @GET("v1/search/config")
    suspend fun searchConfig(): SearchConfigResponse

    @GET("v1/system/active-numbers")
    suspend fun getActiveNumbers(): ActiveNumbersResponse

    /**
     * A caller that omits limit sends limit=30; getMyPurchases below defaults to 50 in the same
     * way.
     */
    @GET("v1/me/recent-searches")
    suspend fun getMyRecentSearches(@Query("limit") limit: Int = 30): RecentSearchesResponse

    @GET("v1/me/purchases")
    suspend fun getMyPurchases(@Query("limit") limit: Int = 50): PurchaseHistoryResponse

    @POST("v1/search/match-phones")
    suspend fun matchPhoneNumbers(@Body request: MatchPhoneNumbersRequest): MatchPhoneNumbersResponse

    @POST("v1/search")
    suspend fun search(@Body request: SearchRequest): SearchResponse

    // -- Subscription (Cafe Bazaar / Myket) --
    @GET("v1/subscription/plans")
    suspend fun getSubscriptionPlans(): List<SubscriptionPlan>

    @GET("v1/subscription/me")
    suspend fun mySubscription(): UserSubscription

    /**
     * Both verify methods take the same request type and return a flat string map; they differ
     * only in the endpoint they call.
     */
    @POST("v1/subscription/verify-cafebazaar")
    suspend fun verifyCafebazaarPurchase(@Body request: VerifyPurchaseRequest): Map<String, String>

    @POST("v1/subscription/verify-myket")
    suspend fun verifyMyketPurchase(@Body request: VerifyPurchaseRequest): Map<String, String>

    // -- Payment discount --
    @POST("v1/discount/preview")
    suspend fun previewDiscount(@Body request: DiscountPreviewRequest): DiscountPreviewResponse

    // -- Payment Zarinpal --
    @POST("v1/payment/zarinpal/initiate")
    suspend fun initiateZarinpal(@Body request: ZarinpalInitiateRequest): ZarinpalInitiateResponse

    @POST("v1/payment/zarinpal/status")
    suspend fun zarinpalStatus(@Body request: ZarinpalStatusRequest): ZarinpalStatusResponse

    // -- Suggestions --
    @POST("v1/suggestions")
    suspend fun submitSuggestion(@Body request: NumberSuggestion): SuggestionResponse
}
