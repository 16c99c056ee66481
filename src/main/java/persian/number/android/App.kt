/*
 * The application; Hilt builds the app's component from it.
 */
package persian.number.android

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class App : Hilt_App()
