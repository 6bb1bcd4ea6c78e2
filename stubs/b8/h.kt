// Stands in for the internals of Ktor's io.ktor.client.engine.okhttp.OkHttpEngine under its obfuscated name b8.h
// (its config block is internal to Ktor): e is the engine's configuration, whose a is the block that configures the
// OkHttpClient.Builder; B is the shared client prototype, built as Ktor builds it (OkHttpClient.Builder().build()).
package b8

import okhttp3.OkHttpClient

class h(@JvmField val e: Config) {
    class Config(@JvmField val a: OkHttpClient.Builder.() -> Unit)

    companion object {
        @JvmField
        val B: Lazy<OkHttpClient> = lazy { OkHttpClient.Builder().build() }
    }
}
