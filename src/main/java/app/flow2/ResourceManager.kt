package app.flow2

import app.core.Stage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import java.io.File
import java.io.OutputStream
import java.io.RandomAccessFile

/** Named files under [dir], read and written off the main thread (ResourceManagerStep* are its frames). */
class ResourceManager(val dir: File) {
    private val locks = HashMap<String, Mutex>()

    private fun file(name: String) = File(dir, name)

    private suspend fun <T> io(block: () -> T): T = withContext(Dispatchers.IO) { block() }

    /** Opens [name] with [mode] ("r", "rw") at [position]. */
    suspend fun open(name: String, mode: String, position: Int): RandomAccessFile =
        io { RandomAccessFile(file(name), mode).apply { seek(position.toLong()) } }

    suspend fun load(name: String): ByteArray = io { file(name).readBytes() }

    suspend fun delete(name: String): Boolean = io { file(name).delete() }

    suspend fun exists(name: String): Boolean = io { file(name).exists() }

    suspend fun copy(from: String, to: String): File = io { file(from).copyTo(file(to), overwrite = true) }

    /** The names that start with [prefix], sorted. */
    suspend fun list(prefix: String): List<String> = io { dir.list().orEmpty().filter { it.startsWith(prefix) }.sorted() }

    /** Waits until [name] is free and takes it. */
    suspend fun lock(name: String) = synchronized(locks) { locks.getOrPut(name) { Mutex() } }.lock()

    /** Releases the lock taken on [name] by [lock]. */
    @Suppress("RedundantSuspendModifier")
    suspend fun unlock(name: String) = synchronized(locks) { locks[name] }?.unlock()

    /** Writes [name] to [target], telling [onStage] when it starts, copies and is done; returns the bytes copied. */
    suspend fun transfer(name: String, target: OutputStream, onStage: (Stage) -> Unit): Long {
        onStage(Stage.STARTED)
        val copied = io { file(name).inputStream().use { onStage(Stage.COPYING); it.copyTo(target) } }
        onStage(Stage.DONE)
        return copied
    }

    /** Marks [name] as modified now. */
    suspend fun refresh(name: String): Boolean = io { file(name).setLastModified(System.currentTimeMillis()) }

    suspend fun rename(name: String, newName: String): Boolean = io { file(name).renameTo(file(newName)) }

    /** Moves [name] into the folder [folder] (made when missing). */
    suspend fun move(name: String, folder: String): Boolean =
        io { file(folder).mkdirs(); file(name).renameTo(File(file(folder), File(name).name)) }

    /** Replaces the contents of [name] with [replacement] only while they are still [expected]. */
    suspend fun update(name: String, expected: ByteArray, replacement: ByteArray): Boolean = io {
        val current = file(name)
        (current.exists() && current.readBytes().contentEquals(expected)).also { if (it) current.writeBytes(replacement) }
    }

    suspend fun store(name: String, bytes: ByteArray) = io { dir.mkdirs(); file(name).writeBytes(bytes) }

    /** Cuts [name] down to its first [size] bytes. */
    suspend fun trim(name: String, size: Int) = io { RandomAccessFile(file(name), "rw").use { it.setLength(minOf(it.length(), size.toLong())) } }

    /** Writes [first] followed by [second] to [target]. */
    suspend fun merge(first: String, second: String, target: String) =
        io { file(target).writeBytes(file(first).readBytes() + file(second).readBytes()) }
}
