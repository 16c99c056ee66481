/*
 * Fetches the FAQ, rules and about content from ApiService as raw response bodies and parses each
 * into a typed list wrapped in Result. Each getter checks for HTTP success, trims leading junk
 * from the body, and parses it with one shared Gson instance. Error status codes and thrown
 * exceptions both become Result.Error, so callers never see an exception.
 */
package persian.number.android.data.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import persian.number.android.data.model.About
import persian.number.android.data.model.Faq
import persian.number.android.data.model.Rule
import persian.number.android.data.remote.ApiService
import javax.inject.Inject
import javax.inject.Singleton

/**
 * مخزن محتوا (Repository) برای FAQ, Rules, About با پشتیبانی از BOM و مدیریت خطا
 */
@Singleton
class ContentRepository @Inject constructor(
    private val apiService: ApiService
) {
    private val gson = Gson()

    private fun sanitizeJson(raw: String): String = raw.dropWhile { it == '\uFEFF' || it == '\u200B' || it.code == 0 || it.isWhitespace() }

    /**
     * The reified type keeps T at runtime, so the TypeToken gets the real element type and not an
     * erased List.
     */
    private inline fun <reified T> parseList(raw: String): List<T> {
        // A blank body gives an empty list instead of a parse error.
        if (raw.isBlank()) return emptyList()
        val type = object : TypeToken<List<T>>() {}.type
        return gson.fromJson<List<T>>(sanitizeJson(raw), type) ?: emptyList()
    }

    suspend fun getFaqs(): Result<List<Faq>> = try {
        val response = apiService.getFaqsRaw()
        if (response.isSuccessful) {
            // A missing body turns into an empty string, which the blank check maps to an empty
            // list.
            Result.Success(parseList<Faq>(response.body()?.string().orEmpty()))
        } else {
            // The HTTP status code goes into the message, so a 404 reads as "(404)".
            Result.Error(Exception("خطا در دریافت سوالات متداول (${response.code()})"))
        }
    } catch (e: Exception) { Result.Error(e) }

    suspend fun getRules(): Result<List<Rule>> = try {
        val response = apiService.getRulesRaw()
        if (response.isSuccessful) {
            Result.Success(parseList<Rule>(response.body()?.string().orEmpty()))
        } else {
            Result.Error(Exception("خطا در دریافت قوانین (${response.code()})"))
        }
    } catch (e: Exception) { Result.Error(e) }

    suspend fun getAbout(): Result<List<About>> = try {
        val response = apiService.getAboutRaw()
        if (response.isSuccessful) {
            Result.Success(parseList<About>(response.body()?.string().orEmpty()))
        } else {
            Result.Error(Exception("خطا در دریافت درباره ما (${response.code()})"))
        }
    } catch (e: Exception) { Result.Error(e) }
}
