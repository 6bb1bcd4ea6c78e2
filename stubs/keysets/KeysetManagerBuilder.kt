// Stands in for Tink's AndroidKeysetManager.Builder as the inlined EncryptedSharedPreferences.create() reaches it
// (setters written as fields, the built manager's inner KeysetManager and KeysetHandle.getPrimitive): hands on to the
// real tink-android builder.
package keysets

import android.content.Context
import com.google.crypto.tink.KeyTemplate
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.integration.android.AndroidKeysetManager

class KeysetManagerBuilder {
    @JvmField var keyTemplate: KeyTemplate? = null
    @JvmField var context: Context? = null
    @JvmField var keysetName: String? = null
    @JvmField var prefFileName: String? = null
    @JvmField var masterKeyUri: String? = null

    fun build(): Built = Built(
        AndroidKeysetManager.Builder().withKeyTemplate(keyTemplate).withSharedPref(context, keysetName, prefFileName)
            .withMasterKeyUri(masterKeyUri).build()
    )

    class Built(real: AndroidKeysetManager) {
        @JvmField val manager = Manager(real)
    }

    class Manager(private val real: AndroidKeysetManager) {
        fun keysetHandle(): Handle = Handle(real.keysetHandle)
    }

    class Handle(val real: KeysetHandle) {
        fun primitive(primitiveClass: Class<*>): Any = real.getPrimitive(primitiveClass)
    }
}
