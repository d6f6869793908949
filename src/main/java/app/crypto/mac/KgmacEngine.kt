/*
 * Bundles many unrelated roles into one class, and the constructor used decides how data and size
 * are read: a GCM-backed MAC, a keyed hash over a digest, an entropy source, a lazily cached media
 * codec list, a bitmap-to-bytes transcoder, growable char, int, long, float or entry buffers, and
 * plain holders. Most methods cast data to the type their role expects, so calling a method from
 * another role throws ClassCastException. The MAC methods forward init, update, doFinal and reset
 * to the held GcmCipher, with size carrying the tag length in bits.
 */
package app.crypto.mac

import action.ViewAction
import android.graphics.Bitmap
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.view.View
import bytes.ByteArrayResource
import chain.NamedEntry
import checks.Checks
import codec.CodecListSource
import com.google.android.gms.common.ConnectionResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import digests.DigestFactory
import entropy.EntropyProvider
import entropy.EntropySupplier
import items.Item
import java.io.ByteArrayOutputStream
import java.security.SecureRandom
import modes.GcmCipher
import options.TranscodeOptions
import org.bouncycastle.crypto.CipherParameters
import org.bouncycastle.crypto.Digest
import org.bouncycastle.crypto.InvalidCipherTextException
import org.bouncycastle.crypto.Mac
import org.bouncycastle.crypto.j_2
import org.bouncycastle.crypto.o_2
import org.bouncycastle.crypto.prng.SP800SecureRandom
import params.AeadParams
import params.IvParameters
import params.KeyParams
import resource.ResourceHolder
import spec.DigestSpec
import transcode.Transcoder
import tree.Node
import util.ByteUtil
import xof.ExtendableOutput

/**
 * Multi-purpose implementation: [kind] selects what [data] and [size] hold
 * (KGMAC, keyed hashing, entropy, codec list, bitmap transcoding, small collections).
 */
@Suppress("UNCHECKED_CAST")
class KgmacEngine : Transcoder, ViewAction, Mac, EntropySupplier, CodecListSource {

    /**
     * Tags the role chosen at construction; of the methods shown, only toString reads it,
     * rendering kind 2 as text.
     */
    @JvmField
    val kind: Int

    /**
     * Role-dependent payload: cipher, digest, entropy provider, cached codec array, compress
     * format or backing array; it stays null after the char-marker and boolean constructors.
     */
    @JvmField
    var data: Any? = null

    /**
     * Role-dependent number: tag bits, hash output bytes, entropy bits, MediaCodecList kind, JPEG
     * quality, or the used length of a buffer.
     */
    @JvmField
    var size: Int = 0

    /**
     * Leaves data null and size 0, and the marker is not stored.
     */
    constructor(marker: Char, kind: Int) {
        this.kind = kind
    }

    /**
     * The key must be exactly size bytes and the address 32 bytes; the result is keyedHash with
     * type prefix 3.
     */
    fun hashAddress(key: ByteArray, address: ByteArray): ByteArray {
        if (key.size != size) {
            throw IllegalArgumentException("wrong key length")
        }
        if (address.size != 32) {
            throw IllegalArgumentException("wrong address length")
        }
        return keyedHash(key, 3, address)
    }

    /**
     * Compresses the held bitmap with the format in data and the quality in size, releasing the
     * source before returning the bytes; the byte-marker default gives JPEG at quality 100.
     */
    override fun transcode(resource: ResourceHolder, options: TranscodeOptions): ResourceHolder {
        val stream = ByteArrayOutputStream()
        (resource.get() as Bitmap).compress(data as Bitmap.CompressFormat, size, stream)
        resource.release()
        return ByteArrayResource(stream.toByteArray())
    }

    /**
     * On first use, loads the codec list with size as the MediaCodecList kind and caches the array
     * in data, so later calls reuse it.
     */
    override fun getCodecInfoAt(index: Int): MediaCodecInfo {
        if (data as Array<MediaCodecInfo>? == null) {
            data = MediaCodecList(size).codecInfos
        }
        return (data as Array<MediaCodecInfo>)[index]
    }

    override fun isFeatureRequired(feature: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return capabilities.isFeatureRequired(feature)
    }

    /**
     * Rethrows InvalidCipherTextException from the cipher as IllegalStateException carrying its
     * text.
     */
    override fun doFinal(out: ByteArray, outOff: Int): Int {
        try {
            return (data as GcmCipher).doFinal(out, outOff)
        } catch (e: InvalidCipherTextException) {
            throw IllegalStateException(e.toString())
        }
    }

    /**
     * Shares the lazy loading with getCodecInfoAt, so either call may fill the cache first.
     */
    override fun getCodecCount(): Int {
        if (data as Array<MediaCodecInfo>? == null) {
            data = MediaCodecList(size).codecInfos
        }
        return (data as Array<MediaCodecInfo>).size
    }

    override fun entropySize(): Int {
        return size
    }

    override fun isFeatureSupported(
        feature: String,
        mimeType: String,
        capabilities: MediaCodecInfo.CodecCapabilities
    ): Boolean {
        return capabilities.isFeatureSupported(feature)
    }

    override fun isPredictionResistant(): Boolean {
        return true
    }

    /**
     * Appends -KGMAC to the name of the block cipher inside the held GCM cipher.
     */
    override fun getAlgorithmName(): String {
        return (data as GcmCipher).cipher.algorithmName + "-KGMAC"
    }

    /**
     * Returns ceil(size / 8) bytes, e.g. size 100 gives 13; an SP800SecureRandom is read with
     * nextBytes, any other SecureRandom with generateSeed.
     */
    override fun getEntropy(): ByteArray {
        val random: SecureRandom = (data as EntropyProvider).random
        val isSp800 = random is SP800SecureRandom
        val length = (size + 7) / 8
        if (!isSp800) {
            return random.generateSeed(length)
        }
        val bytes = ByteArray(length)
        random.nextBytes(bytes)
        return bytes
    }

    /**
     * size holds tag bits, e.g. 128 gives a 16-byte MAC, the same value passed to AeadParams in
     * init.
     */
    override fun getMacSize(): Int {
        return size / 8
    }

    /** Adds every entry of the chain whose name is not stored yet. */
    fun addEntries(entry: NamedEntry?) {
        var current = entry
        while (current != null) {
            var i = 0
            // Linear search over the first size stored entries by name; i reaches size only when
            // nothing matches, so a name repeated along the chain is stored once.
            while (i < size && (data as Array<NamedEntry>)[i].name as String != current.name as String?) {
                i++
            }
            if (i >= size) {
                val count = size
                val entries = data as Array<NamedEntry?>
                // When full, grows by six slots and copies only the used prefix.
                if (count >= entries.size) {
                    val grown = arrayOfNulls<NamedEntry>(entries.size + 6)
                    System.arraycopy(entries, 0, grown, 0, count)
                    data = grown
                }
                (data as Array<NamedEntry?>)[size++] = current
            }
            // Walks next until null, so a null start adds nothing.
            current = current.next as NamedEntry?
        }
    }

    /**
     * Pre-increments size and writes at the new index, so from size 0 the first char lands in slot
     * 1; toString reads size + 1 chars starting at slot 0.
     */
    fun append(c: Char) {
        val index = ++size
        val chars = data as CharArray
        // Grows to twice plus one, which still yields room when the array is empty.
        if (chars.size <= index) {
            val grown = CharArray(chars.size * 2 + 1)
            System.arraycopy(chars, 0, grown, 0, chars.size)
            data = grown
        }
        (data as CharArray)[size] = c
    }

    /**
     * Accepts only IvParameters wrapping KeyParams; the IV, the key and size as tag bits go into
     * AeadParams with null as the last argument.
     */
    override fun init(params: CipherParameters?) {
        if (params !is IvParameters) {
            throw IllegalArgumentException("KGMAC requires ParametersWithIV")
        }
        val iv = params.iv
        val key = params.parameters as KeyParams
        val aeadParams = AeadParams(key, size, iv, null)
        (data as GcmCipher).init(true, aeadParams)
    }

    /**
     * Passes size to C on the held BottomSheetBehavior and always reports the action as handled.
     */
    override fun perform(view: View): Boolean {
        (data as BottomSheetBehavior<*>).C(size)
        return true
    }

    /** Hashes the encoded type prefix, the key and the message with the held digest. */
    fun keyedHash(key: ByteArray, type: Int, message: ByteArray): ByteArray {
        // size sets the output length in bytes and is also encoded with type into the prefix.
        val n = size
        val prefix = ByteUtil.encode(n, type)
        val length = prefix.size
        val digest: Digest = data as o_2
        digest.update(prefix, 0, length)
        digest.update(key, 0, key.size)
        digest.update(message, 0, message.size)
        val out = ByteArray(n)
        // An extendable-output digest yields exactly n bytes; a fixed digest writes its own length
        // into out from offset 0, whatever n is.
        if (digest is ExtendableOutput) {
            digest.doFinal(out, 0, n)
        } else {
            digest.doFinal(out, 0)
        }
        return out
    }

    /**
     * Checks against size, the used count, not the capacity of 32 that the byte-marker constructor
     * allocates.
     */
    fun longAt(index: Int): Long {
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("Invalid index $index, size is $size")
        }
        return (data as LongArray)[index]
    }

    /**
     * On empty, size drops to -1 and the array access throws.
     */
    fun pop(): Int {
        return (data as IntArray)[--size]
    }

    fun push(value: Int) {
        val values = data as IntArray
        // Doubles when full, e.g. the default 10 slots become 20 on the eleventh push.
        if (size >= values.size) {
            data = values.copyOf(values.size * 2)
        }
        (data as IntArray)[size++] = value
    }

    /**
     * Sums products over this vector's size entries, so a must hold at least that many floats.
     */
    fun dot(a: KgmacEngine): Float {
        var f = 0.0f
        val count = size
        for (i in 0 until count) {
            val floatValue = (data as Array<Float>)[i]
            f += (a.data as Array<Float>)[i] * floatValue
        }
        return f
    }

    override fun reset() {
        (data as GcmCipher).reset()
    }

    override fun toString(): String {
        return when (kind) {
            2 -> String(data as CharArray, 0, size + 1)
            else -> super.toString()
        }
    }

    /**
     * Writes the byte straight into the cipher's buffer, while the array overload goes through
     * appendBytes.
     */
    override fun update(input: Byte) {
        (data as GcmCipher).buffer.write(input.toInt())
    }

    constructor(size: Int, kind: Int, data: Any?) {
        this.kind = kind
        this.data = data
        this.size = size
    }

    constructor(size: Int, random: SecureRandom) {
        kind = 13
        data = j_2.b(random)
        this.size = size
    }

    override fun update(input: ByteArray, inOff: Int, len: Int) {
        (data as GcmCipher).appendBytes(input, inOff, len)
    }

    /**
     * Rejects a null spec before building the digest; size becomes keyedHash's output length.
     */
    constructor(digest: DigestSpec?, size: Int) {
        kind = 6
        if (digest == null) {
            throw NullPointerException("digest == null")
        }
        data = DigestFactory.create(digest)
        this.size = size
    }

    constructor(result: ConnectionResult?, size: Int) {
        kind = 8
        Checks.checkNotNull(result)
        data = result
        this.size = size
    }

    /**
     * Kind 5 gets a 32-slot LongArray and kind 7 a 10-slot IntArray with size 0; any other kind
     * gets the transcoder default of JPEG at quality 100.
     */
    constructor(marker: Byte, kind: Int) {
        this.kind = kind
        when (kind) {
            5 -> data = LongArray(32)
            7 -> data = IntArray(10)
            else -> {
                val format = Bitmap.CompressFormat.JPEG
                data = format
                size = 100
            }
        }
    }

    constructor(node: Node, size: Int) {
        kind = 15
        data = node
        this.size = size
    }

    /**
     * Kind 0 float vector of size zeros, used by dot.
     */
    constructor(size: Int) {
        kind = 0
        this.size = size
        data = Array(size) { 0.0f }
    }

    constructor(size: Int, items: Array<Item>) {
        kind = 12
        this.size = size
        data = items
    }

    constructor(first: Boolean, second: Boolean) {
        kind = 14
        // size is 0 only when both flags are false, otherwise 1.
        size = if (!first && !second) 0 else 1
    }
}
