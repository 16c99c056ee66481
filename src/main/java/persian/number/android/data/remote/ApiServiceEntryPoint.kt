/*
 * Hands the singleton ApiService to code that Hilt does not inject, such as the payment helper.
 */
package persian.number.android.data.remote

import android.content.Context
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface ApiServiceEntryPoint {
    fun apiService(): ApiService

    companion object {
        fun get(context: Context): ApiService =
            EntryPointAccessors.fromApplication(context, ApiServiceEntryPoint::class.java).apiService()
    }
}
