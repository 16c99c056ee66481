/*
 * Reads the device call log newest first and turns each row into a RecentCallItem carrying both
 * the raw number and a digits-only local form. It then asks the server to match those local forms
 * to names. loadRecentCalls drives the flow: queryRecentCalls reads the cursor,
 * normalizePhoneNumber builds each lookup key, and the server's matches are joined back onto the
 * items by that key.
 */
package persian.number.android.data.repository

import android.content.Context
import android.database.Cursor
import android.provider.CallLog
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import persian.number.android.data.remote.ApiService
import persian.number.android.data.remote.MatchPhoneNumbersRequest
import persian.number.android.ui.search.RecentCallItem

@Singleton
class RecentCallsRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val apiService: ApiService
) {
    /**
     * Runs on the IO dispatcher because both the content-resolver query and the network call
     * block. Any exception outside the inner matching block, including one thrown by the call-log
     * query, is returned as Result.Error.
     */
    suspend fun loadRecentCalls(limit: Int = 30): Result<List<RecentCallItem>> = withContext(Dispatchers.IO) {
        try {
            val items = queryRecentCalls(limit)
            // With no usable calls, the server request is skipped entirely.
            if (items.isEmpty()) {
                return@withContext Result.Success(emptyList())
            }

            // Server-side name matching is optional; on failure the calls are returned without names.
            val matches = try {
                // distinct() sends a number that appears in several calls only once.
                val response = apiService.matchPhoneNumbers(
                    MatchPhoneNumbersRequest(numbers = items.map { it.requestNumber }.distinct())
                )
                // If the response repeats a requested_number, associate keeps the last app_name
                // for it.
                response.matches.associate { it.requested_number to it.app_name }
            } catch (e: Exception) {
                emptyMap()
            }

            // Items whose number got no match keep appName as null.
            Result.Success(items.map { item ->
                item.copy(appName = matches[item.requestNumber])
            })
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    private fun queryRecentCalls(limit: Int): List<RecentCallItem> {
        val projection = arrayOf(
            CallLog.Calls.NUMBER,
            CallLog.Calls.CACHED_NAME,
            CallLog.Calls.TYPE,
            CallLog.Calls.DATE,
            CallLog.Calls.DURATION,
        )

        // Sorting by DATE DESC means the limit keeps the most recent calls. A null cursor yields
        // an empty list rather than an error.
        val cursor: Cursor = context.contentResolver.query(
            CallLog.Calls.CONTENT_URI,
            projection,
            null,
            null,
            "${CallLog.Calls.DATE} DESC",
        ) ?: return emptyList()

        cursor.use {
            val numberIndex = it.getColumnIndexOrThrow(CallLog.Calls.NUMBER)
            val nameIndex = it.getColumnIndexOrThrow(CallLog.Calls.CACHED_NAME)
            val typeIndex = it.getColumnIndexOrThrow(CallLog.Calls.TYPE)
            val dateIndex = it.getColumnIndexOrThrow(CallLog.Calls.DATE)
            val durationIndex = it.getColumnIndexOrThrow(CallLog.Calls.DURATION)
            val items = mutableListOf<RecentCallItem>()

            // The size check stops reading once limit items are collected. Skipped rows do not
            // count toward the limit.
            while (it.moveToNext() && items.size < limit) {
                val rawNumber = it.getString(numberIndex) ?: continue
                val normalized = normalizePhoneNumber(rawNumber)
                // Numbers with no digits normalize to an empty string and are dropped.
                if (normalized.isBlank()) {
                    continue
                }

                items += RecentCallItem(
                    requestNumber = normalized,
                    displayNumber = rawNumber,
                    deviceName = it.getString(nameIndex),
                    appName = null,
                    callType = it.getInt(typeIndex),
                    callDate = it.getLong(dateIndex),
                    durationSeconds = it.getLong(durationIndex),
                )
            }

            return items
        }
    }

    // Keeps digits only and converts international Iranian prefixes to the local leading-zero form.
    private fun normalizePhoneNumber(phone: String): String {
        // Example: "+98 912 345 6789" becomes "989123456789" and then "09123456789". "9123456789"
        // has 10 digits and becomes "09123456789". The 10-digit rule applies only when neither
        // prefix matched.
        var normalized = phone.filter(Char::isDigit)
        if (normalized.startsWith("0098") && normalized.length > 4) {
            normalized = "0" + normalized.substring(4)
        } else if (normalized.startsWith("98") && normalized.length > 2) {
            normalized = "0" + normalized.substring(2)
        } else if (normalized.length == 10) {
            normalized = "0$normalized"
        }
        return normalized
    }
}
