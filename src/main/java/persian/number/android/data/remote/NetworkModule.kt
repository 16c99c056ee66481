/*
 * Uses Hilt to build one ApiService shared across the app. It wraps an OkHttp client, which has
 * fixed timeouts and two request interceptors, in Retrofit with Gson conversion of JSON bodies.
 */
package persian.number.android.data.remote

import android.content.Context
import android.util.Log

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Provides
    @Singleton
    fun provideApiService(
        tokenProvider: TokenProvider,
        appVersionProvider: AppVersionProvider,
        @ApplicationContext context: Context
    ): ApiService {


        // Interceptors run in the order they are added, so TokenInterceptor handles each request
        // before HeaderInterceptor. The 120-second callTimeout caps the whole call even when each
        // read stays under 90 seconds.
        val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(90, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .callTimeout(120, TimeUnit.SECONDS)
            .addInterceptor(TokenInterceptor(tokenProvider))

            .addInterceptor(HeaderInterceptor(context, appVersionProvider))

            .build()

        // Retrofit rejects a base URL without a trailing slash, and endpoint paths without a
        // leading slash resolve under api/.
        return Retrofit.Builder()
            // The setting app.backend.url points the app at another server, such as stubs/backend.
            .baseUrl(System.getProperty("app.backend.url", "https://app-backend.example/api/"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
            .create(ApiService::class.java)
    }

    private fun logMessage(message: String) {
        Log.d("API_LOG", message)
    }
}
