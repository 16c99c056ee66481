/*
 * Declares an empty class with no fields, state or behaviour.
 */
package persian.number.android.data.model

class AppVersionExternalSyntheticBackport0
