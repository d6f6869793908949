/*
 * Rebuilds one object from a Parcel, and the integer kind fixed at construction decides which
 * class it is. newArray uses the same kind-to-class mapping, so arrays and their elements agree.
 * Most kinds read a tagged layout. A loop reads an int header per field, takes its low 16 bits as
 * the field id and stores the value in a local. Locals keep their starting values when a field is
 * absent, and the object is built only after the loop. The other kinds read raw values in a fixed
 * order or pass the whole Parcel to the class's own constructor, so reading order must match
 * writing order exactly.
 */
package com.zenrelin.support

import android.app.PendingIntent
import android.location.Location
import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.os.ResultReceiver
import android.widget.RemoteViews

import com.google.android.exoplayer2.drm.DrmInitData
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTable
import com.google.android.exoplayer2.metadata.emsg.EventMessage
import com.google.android.exoplayer2.metadata.icy.IcyInfo
import com.google.android.exoplayer2.metadata.id3.ApicFrame
import com.google.android.exoplayer2.metadata.id3.BinaryFrame
import com.google.android.exoplayer2.metadata.id3.ChapterFrame
import com.google.android.exoplayer2.metadata.id3.ChapterTocFrame
import com.google.android.exoplayer2.metadata.id3.CommentFrame
import com.google.android.exoplayer2.metadata.id3.GeobFrame
import com.google.android.exoplayer2.metadata.id3.MlltFrame
import com.google.android.exoplayer2.metadata.id3.PrivFrame
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.ClientIdentity
import com.google.android.gms.identity.intents.model.UserAddress
import com.google.android.gms.internal.location.zzad
import com.google.android.gms.internal.location.zzbd
import com.google.android.gms.internal.location.zzbf
import com.google.android.gms.internal.wallet.zzi
import com.google.android.gms.internal.wallet.zzk
import com.google.android.gms.internal.wallet.zzm
import com.google.android.gms.internal.wallet.zzo
import com.google.android.gms.internal.wallet.zzq
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.zzaj
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLngBounds
import com.google.firebase.messaging.RemoteMessage
import com.rd.draw.data.PositionSavedState
import com.zenrelin.data.zendesk.support.model.MessageAttachmentRepoModel

import java.io.File

/**
 * Parcelable.Creator shared by several parcelable types, selected by [kind].
 */
class ParcelCreator(val kind: Int) : Parcelable.Creator<Any> {
    /**
     * Only kind decides the branch, never the parcel contents. A creator built with the wrong kind
     * reads bytes laid out for another class. Each branch reads from the Parcel's current position
     * onward, and the values it consumes are no longer available to the caller's later reads.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        return when (kind) {
            // For kind 2, only field id 2 is kept. If it never appears, data stays null and
            // RemoteMessage receives null.
            2 -> {
                var data: Bundle? = null
                // The returned value is used only as a loop bound. Fields are read while
                // dataPosition stays below it, and the same value is passed to u8.a_2.z after the
                // loop.
                val end = u8.a_2.f0(parcel)
                while (parcel.dataPosition() < end) {
                    // The whole header int is passed to each reader call, while only its low 16
                    // bits choose the branch below.
                    val temp = parcel.readInt()
                    // toChar keeps the low 16 bits, so headers 0x00080002 and 0x00000002 both
                    // match id 2. Any id without a branch goes, with its header, to u8.a_2.c0.
                    when (temp.toChar()) {
                        2.toChar() -> data = u8.a_2.n(parcel, temp)
                        else -> u8.a_2.c0(parcel, temp)
                    }
                }
                // This follows the loop and comes before the constructor in every tagged branch,
                // so all parcel work for the object is finished before it is built.
                u8.a_2.z(parcel, end)
                RemoteMessage(data)
            }
            // Ids 2 to 16 map in order onto these locals. Each string stays null and
            // dependentLocality stays false when its id is missing, so a parcel carrying only id 8
            // gives a UserAddress with just name set.
            4 -> {
                var address: String? = null
                var address2: String? = null
                var locality: String? = null
                var administrativeArea: String? = null
                var postalCode: String? = null
                var countryCode: String? = null
                var name: String? = null
                var phoneNumber: String? = null
                var companyName: String? = null
                var emailAddress: String? = null
                var sortingCode: String? = null
                var languageCode: String? = null
                var dependentLocality: Boolean = false
                var extendedAddress: String? = null
                var extendedAddress2: String? = null
                val end = u8.a_2.f0(parcel)
                while (parcel.dataPosition() < end) {
                    val temp = parcel.readInt()
                    when (temp.toChar()) {
                        2.toChar() -> address = u8.a_2.t(parcel, temp)
                        3.toChar() -> address2 = u8.a_2.t(parcel, temp)
                        4.toChar() -> locality = u8.a_2.t(parcel, temp)
                        5.toChar() -> administrativeArea = u8.a_2.t(parcel, temp)
                        6.toChar() -> postalCode = u8.a_2.t(parcel, temp)
                        7.toChar() -> countryCode = u8.a_2.t(parcel, temp)
                        8.toChar() -> name = u8.a_2.t(parcel, temp)
                        9.toChar() -> phoneNumber = u8.a_2.t(parcel, temp)
                        10.toChar() -> companyName = u8.a_2.t(parcel, temp)
                        11.toChar() -> emailAddress = u8.a_2.t(parcel, temp)
                        12.toChar() -> sortingCode = u8.a_2.t(parcel, temp)
                        13.toChar() -> languageCode = u8.a_2.t(parcel, temp)
                        // Id 14 is the only boolean field in this layout, read with N while every
                        // other id here uses t.
                        14.toChar() -> dependentLocality = u8.a_2.N(parcel, temp)
                        15.toChar() -> extendedAddress = u8.a_2.t(parcel, temp)
                        16.toChar() -> extendedAddress2 = u8.a_2.t(parcel, temp)
                        else -> u8.a_2.c0(parcel, temp)
                    }
                }
                u8.a_2.z(parcel, end)
                // Values are assigned onto a default-constructed UserAddress rather than passed to
                // a constructor, so the order of these assignments does not change the result.
                UserAddress().apply {
                    this.c = address
                    this.d = address2
                    this.e = locality
                    this.k = administrativeArea
                    this.n = postalCode
                    this.p = countryCode
                    this.q = name
                    this.r = phoneNumber
                    this.t = companyName
                    this.x = emailAddress
                    this.y = sortingCode
                    this.X = languageCode
                    this.Y = dependentLocality
                    this.Z = extendedAddress
                    this.b1 = extendedAddress2
                }
            }
            // Unlike the tagged kinds, this reads a single strong binder at the current position,
            // with no header and no end bound.
            1 -> {
                val receiver = ResultReceiver()
                val binder = parcel.readStrongBinder()
                d.c_2.d_3
                var callback: d.b_2? = null
                // A null binder leaves callback null, and the receiver is returned with a null c
                // field.
                if (binder != null) {
                    // The binder is asked for its local interface under the descriptor d.b_2.b.
                    // When the result is a d.b_2, that object is used directly with no proxy.
                    val local: IInterface? = binder.queryLocalInterface(d.b_2.b)
                    if (local is d.b_2) {
                        callback = local
                    } else {
                        // remote binder: wrap it in a proxy
                        val proxy = d.a_2()
                        // Any other binder, including one whose local interface is null, is
                        // wrapped in a new d.a_2 that keeps the binder in its c field.
                        callback = proxy
                        proxy.c = binder
                    }
                }
                receiver.c = callback
                receiver
            }
            // Kinds 10 and 11 read one byte array from id 2 and differ only in the class built.
            // Kind 12 reads its byte array from id 1 instead, so a parcel written for kind 11 and
            // read as kind 12 leaves the array null.
            11 -> {
                var bitmap: ByteArray? = null
                val end = u8.a_2.f0(parcel)
                while (parcel.dataPosition() < end) {
                    val temp = parcel.readInt()
                    when (temp.toChar()) {
                        2.toChar() -> bitmap = u8.a_2.o(parcel, temp)
                        else -> u8.a_2.c0(parcel, temp)
                    }
                }
                u8.a_2.z(parcel, end)
                zzk(bitmap)
            }
            10 -> {
                var bitmap: ByteArray? = null
                val end = u8.a_2.f0(parcel)
                while (parcel.dataPosition() < end) {
                    val temp = parcel.readInt()
                    when (temp.toChar()) {
                        2.toChar() -> bitmap = u8.a_2.o(parcel, temp)
                        else -> u8.a_2.c0(parcel, temp)
                    }
                }
                u8.a_2.z(parcel, end)
                zzi(bitmap)
            }
            // Here the byte array is field id 1, not 2 as in kinds 10 and 11. An id 2 field goes
            // to c0.
            12 -> {
                var bitmap: ByteArray? = null
                val end = u8.a_2.f0(parcel)
                while (parcel.dataPosition() < end) {
                    val temp = parcel.readInt()
                    when (temp.toChar()) {
                        1.toChar() -> bitmap = u8.a_2.o(parcel, temp)
                        else -> u8.a_2.c0(parcel, temp)
                    }
                }
                u8.a_2.z(parcel, end)
                zzm(bitmap)
            }
            // The PendingIntent is read through PendingIntent.CREATOR and cast to a nullable type,
            // so a missing id 1 passes null to zzo.
            13 -> {
                var credentials: PendingIntent? = null
                val end = u8.a_2.f0(parcel)
                while (parcel.dataPosition() < end) {
                    val temp = parcel.readInt()
                    when (temp.toChar()) {
                        1.toChar() -> credentials = u8.a_2.s(parcel, temp, PendingIntent.CREATOR) as PendingIntent?
                        else -> u8.a_2.c0(parcel, temp)
                    }
                }
                u8.a_2.z(parcel, end)
                zzo(credentials)
            }
            // This is a raw layout with no headers or end bound: a string first, then an int, read
            // in exactly that order.
            9 -> {
                // The !! makes a null string throw NullPointerException before the int is read.
                val header = parcel.readString()!!
                val body = parcel.readInt()
                // Arguments go in the reverse of read order: the int first, then the string.
                AppInfoTable(body, header)
            }
            // priority starts at 1 and keeps it when id 1 is absent. The three IBinder fields with
            // ids 3, 5 and 6 are read with R and stay null if missing.
            8 -> {
                var priority: Int = 1
                var locationRequest: zzbd? = null
                var pendingIntent: PendingIntent? = null
                var onRequestAccuracyCallback: IBinder? = null
                var callback: IBinder? = null
                var binder: IBinder? = null
                val end = u8.a_2.f0(parcel)
                while (parcel.dataPosition() < end) {
                    val temp = parcel.readInt()
                    when (temp.toChar()) {
                        1.toChar() -> priority = u8.a_2.S(parcel, temp)
                        2.toChar() -> locationRequest = u8.a_2.s(parcel, temp, zzbd.CREATOR) as zzbd?
                        3.toChar() -> onRequestAccuracyCallback = u8.a_2.R(parcel, temp)
                        4.toChar() -> pendingIntent = u8.a_2.s(parcel, temp, PendingIntent.CREATOR) as PendingIntent?
                        5.toChar() -> callback = u8.a_2.R(parcel, temp)
                        6.toChar() -> binder = u8.a_2.R(parcel, temp)
                        else -> u8.a_2.c0(parcel, temp)
                    }
                }
                u8.a_2.z(parcel, end)
                // Arguments follow field id order 1 to 6, so onRequestAccuracyCallback (id 3)
                // comes before pendingIntent (id 4), whatever order the locals were declared in.
                zzbf(priority, locationRequest, onRequestAccuracyCallback, pendingIntent, callback, binder)
            }
            // Ids 2, 3 and 4 have no branch here and go to c0 like any unknown id. The booleans
            // use ids 7 to 9, and backgroundPackageName uses id 10.
            7 -> {
                val end = u8.a_2.f0(parcel)
                // clientIdentities starts as zzbd.r and is replaced only when id 5 appears. A
                // parcel without id 5 passes that starting value to the constructor unchanged.
                var clientIdentities = zzbd.r
                var locationRequest: LocationRequest? = null
                var parse: String? = null
                var backgroundPackageName: String? = null
                var hiddenFromAppOps: Boolean = false
                var disableOpSuggestion: Boolean = false
                var disableInactivityThrottle: Boolean = false
                while (parcel.dataPosition() < end) {
                    val temp = parcel.readInt()
                    when (temp.toChar()) {
                        1.toChar() -> locationRequest = u8.a_2.s(parcel, temp, LocationRequest.CREATOR) as LocationRequest?
                        5.toChar() -> clientIdentities = u8.a_2.x(parcel, temp, ClientIdentity.CREATOR)
                        6.toChar() -> parse = u8.a_2.t(parcel, temp)
                        7.toChar() -> hiddenFromAppOps = u8.a_2.N(parcel, temp)
                        8.toChar() -> disableOpSuggestion = u8.a_2.N(parcel, temp)
                        9.toChar() -> disableInactivityThrottle = u8.a_2.N(parcel, temp)
                        10.toChar() -> backgroundPackageName = u8.a_2.t(parcel, temp)
                        else -> u8.a_2.c0(parcel, temp)
                    }
                }
                u8.a_2.z(parcel, end)
                zzbd(locationRequest, clientIdentities, parse, hiddenFromAppOps, disableOpSuggestion, disableInactivityThrottle, backgroundPackageName)
            }
            // The single field at id 1 is read through Status.CREATOR. Without it, zzad receives
            // null.
            6 -> {
                var statusCode: Status? = null
                val end = u8.a_2.f0(parcel)
                while (parcel.dataPosition() < end) {
                    val temp = parcel.readInt()
                    when (temp.toChar()) {
                        1.toChar() -> statusCode = u8.a_2.s(parcel, temp, Status.CREATOR) as Status?
                        else -> u8.a_2.c0(parcel, temp)
                    }
                }
                u8.a_2.z(parcel, end)
                zzad(statusCode)
            }
            // Ids 1 to 4 each hold a different shape (string array, int array, RemoteViews, byte
            // array), read with u, p, s and o respectively. Each stays null when absent.
            14 -> {
                var accountName: Array<String>? = null
                val end = u8.a_2.f0(parcel)
                var webLoginTokenParams: IntArray? = null
                var sessionTokenForFallbackUi: RemoteViews? = null
                var texts: ByteArray? = null
                while (parcel.dataPosition() < end) {
                    val temp = parcel.readInt()
                    when (temp.toChar()) {
                        1.toChar() -> accountName = u8.a_2.u(parcel, temp)
                        2.toChar() -> webLoginTokenParams = u8.a_2.p(parcel, temp)
                        3.toChar() -> sessionTokenForFallbackUi = u8.a_2.s(parcel, temp, RemoteViews.CREATOR) as RemoteViews?
                        4.toChar() -> texts = u8.a_2.o(parcel, temp)
                        else -> u8.a_2.c0(parcel, temp)
                    }
                }
                u8.a_2.z(parcel, end)
                // The four values are set on a zzq built with no arguments, so absent fields leave
                // those properties null.
                zzq().apply {
                    this.c = accountName
                    this.d = webLoginTokenParams
                    this.e = sessionTokenForFallbackUi
                    this.k = texts
                }
            }
            // locationResults starts as LocationResult.d, so a parcel without id 1 still yields a
            // LocationResult built from that value rather than from null.
            18 -> {
                val end = u8.a_2.f0(parcel)
                var locationResults = LocationResult.d
                while (parcel.dataPosition() < end) {
                    val temp = parcel.readInt()
                    when (temp.toChar()) {
                        1.toChar() -> locationResults = u8.a_2.x(parcel, temp, Location.CREATOR)
                        else -> u8.a_2.c0(parcel, temp)
                    }
                }
                u8.a_2.z(parcel, end)
                LocationResult(locationResults)
            }
            // Defaults apply per missing field. A parcel holding only id 1 with value 5 gives
            // maxFrameCacheSize 5, format 1, timestampAsUnixNano 0, version 1000 and null
            // statuses.
            16 -> {
                var statuses: Array<zzaj>? = null
                val end = u8.a_2.f0(parcel)
                var version: Int = 1000
                var maxFrameCacheSize: Int = 1
                var format: Int = 1
                var timestampAsUnixNano: Long = 0
                while (parcel.dataPosition() < end) {
                    val temp = parcel.readInt()
                    when (temp.toChar()) {
                        1.toChar() -> maxFrameCacheSize = u8.a_2.S(parcel, temp)
                        2.toChar() -> format = u8.a_2.S(parcel, temp)
                        3.toChar() -> timestampAsUnixNano = u8.a_2.T(parcel, temp)
                        // Id 4 is read into version, which is stored in property k below, while
                        // ids 1 to 3 go to c, d and e.
                        4.toChar() -> version = u8.a_2.S(parcel, temp)
                        // The array is read through zzaj.CREATOR. Kind 19 of this same class
                        // builds zzaj, so it supplies the elements' layout.
                        5.toChar() -> statuses = u8.a_2.w(parcel, temp, zzaj.CREATOR) as Array<zzaj>?
                        else -> u8.a_2.c0(parcel, temp)
                    }
                }
                u8.a_2.z(parcel, end)
                LocationAvailability().apply {
                    this.k = version
                    this.c = maxFrameCacheSize
                    this.d = format
                    this.e = timestampAsUnixNano
                    this.n = statuses
                }
            }
            // A parcel with only id 2 set to 5000 sets autoFlush to 5000. It keeps kill 102,
            // deviceConnection4 600000, minimumFrameRate Long.MAX_VALUE, id Int.MAX_VALUE,
            // floatValue 0, isDisableEmptyFrames false and nitNum 0.
            17 -> {
                val end = u8.a_2.f0(parcel)
                var kill: Int = 102
                var autoFlush: Long = 3600000
                var deviceConnection4: Long = 600000
                var minimumFrameRate: Long = Long.MAX_VALUE
                var id: Int = Int.MAX_VALUE
                var floatValue: Float = 0F
                var isDisableEmptyFrames: Boolean = false
                var nitNum: Long = 0
                while (parcel.dataPosition() < end) {
                    val temp = parcel.readInt()
                    when (temp.toChar()) {
                        1.toChar() -> kill = u8.a_2.S(parcel, temp)
                        2.toChar() -> autoFlush = u8.a_2.T(parcel, temp)
                        3.toChar() -> deviceConnection4 = u8.a_2.T(parcel, temp)
                        4.toChar() -> isDisableEmptyFrames = u8.a_2.N(parcel, temp)
                        5.toChar() -> minimumFrameRate = u8.a_2.T(parcel, temp)
                        6.toChar() -> id = u8.a_2.S(parcel, temp)
                        // Id 7 is the only float in this layout, read with P. Ids 2, 3, 5 and 8
                        // are longs read with T.
                        7.toChar() -> floatValue = u8.a_2.P(parcel, temp)
                        8.toChar() -> nitNum = u8.a_2.T(parcel, temp)
                        else -> u8.a_2.c0(parcel, temp)
                    }
                }
                u8.a_2.z(parcel, end)
                // LocationRequest(0) is built first, and then all eight properties are
                // overwritten, so every value comes either from the parcel or from the starting
                // values above.
                LocationRequest(0).apply {
                    this.c = kill
                    this.d = autoFlush
                    this.e = deviceConnection4
                    this.k = isDisableEmptyFrames
                    this.n = minimumFrameRate
                    this.p = id
                    this.q = floatValue
                    this.r = nitNum
                }
            }
            // The longs start at -1 and the ints at 1. A parcel with only id 3 set to 42 yields
            // zzaj(1, 1, 42, -1).
            19 -> {
                val end = u8.a_2.f0(parcel)
                var firstLong: Long = -1
                var secondLong: Long = -1
                var firstInt: Int = 1
                var secondInt: Int = 1
                while (parcel.dataPosition() < end) {
                    val temp = parcel.readInt()
                    when (temp.toChar()) {
                        1.toChar() -> firstInt = u8.a_2.S(parcel, temp)
                        2.toChar() -> secondInt = u8.a_2.S(parcel, temp)
                        3.toChar() -> firstLong = u8.a_2.T(parcel, temp)
                        4.toChar() -> secondLong = u8.a_2.T(parcel, temp)
                        else -> u8.a_2.c0(parcel, temp)
                    }
                }
                u8.a_2.z(parcel, end)
                zzaj(firstInt, secondInt, firstLong, secondLong)
            }
            // Each byte flag starts at -1 and keeps it when its id is absent. Id 13 has no branch
            // and goes to c0. Ids 16 and 17 are read with Q into nullable floats that stay null if
            // missing.
            21 -> {
                val end = u8.a_2.f0(parcel)
                var flag2: Byte = -1
                var flag3: Byte = -1
                var intOption: Int = 0
                var appliedProfile: CameraPosition? = null
                var flag6: Byte = -1
                var flag7: Byte = -1
                var flag8: Byte = -1
                var flag9: Byte = -1
                var flag10: Byte = -1
                var flag11: Byte = -1
                var flag12: Byte = -1
                var flag14: Byte = -1
                var flag15: Byte = -1
                var firstFloat: Float? = null
                var secondFloat: Float? = null
                var bounds: LatLngBounds? = null
                var flag19: Byte = -1
                var mCategory2: Int? = null
                var mCategory3: String? = null

                while (parcel.dataPosition() < end) {
                    val temp = parcel.readInt()
                    when (temp.toChar()) {
                        2.toChar() -> flag2 = u8.a_2.O(parcel, temp)
                        3.toChar() -> flag3 = u8.a_2.O(parcel, temp)
                        4.toChar() -> intOption = u8.a_2.S(parcel, temp)
                        5.toChar() -> appliedProfile = u8.a_2.s(parcel, temp, CameraPosition.CREATOR) as CameraPosition?
                        6.toChar() -> flag6 = u8.a_2.O(parcel, temp)
                        7.toChar() -> flag7 = u8.a_2.O(parcel, temp)
                        8.toChar() -> flag8 = u8.a_2.O(parcel, temp)
                        9.toChar() -> flag9 = u8.a_2.O(parcel, temp)
                        10.toChar() -> flag10 = u8.a_2.O(parcel, temp)
                        11.toChar() -> flag11 = u8.a_2.O(parcel, temp)
                        12.toChar() -> flag12 = u8.a_2.O(parcel, temp)
                        14.toChar() -> flag14 = u8.a_2.O(parcel, temp)
                        15.toChar() -> flag15 = u8.a_2.O(parcel, temp)
                        16.toChar() -> firstFloat = u8.a_2.Q(parcel, temp)
                        17.toChar() -> secondFloat = u8.a_2.Q(parcel, temp)
                        18.toChar() -> bounds = u8.a_2.s(parcel, temp, LatLngBounds.CREATOR) as LatLngBounds?
                        19.toChar() -> flag19 = u8.a_2.O(parcel, temp)
                        // The header goes to U, and the returned size chooses between null and
                        // reading one int. A non-zero size is passed with 4 to g0 before readInt.
                        20.toChar() -> {
                            // optional Integer: a size of 0 means null
                            val size = u8.a_2.U(parcel, temp)
                            if (size == 0) {
                                mCategory2 = null
                            } else {
                                u8.a_2.g0(parcel, size, 4)
                                mCategory2 = parcel.readInt()
                            }
                        }
                        21.toChar() -> mCategory3 = u8.a_2.t(parcel, temp)
                        else -> u8.a_2.c0(parcel, temp)
                    }
                }
                u8.a_2.z(parcel, end)
                // The options object is built only after the loop, so all parcel values are known
                // before any property is set.
                val options = GoogleMapOptions(0)
                options.e = -1
                options.Z = null
                options.b1 = null
                options.K1 = null
                options.M1 = null
                options.N1 = null
                // Flag bytes are not stored as read. Each one, including a flag left at -1, is
                // passed through i3.a_2.N and the result goes into its property.
                options.c = i3.a_2.N(flag2)
                options.d = i3.a_2.N(flag3)
                options.e = intOption
                options.k = appliedProfile
                options.n = i3.a_2.N(flag6)
                options.p = i3.a_2.N(flag7)
                options.q = i3.a_2.N(flag8)
                options.r = i3.a_2.N(flag9)
                options.t = i3.a_2.N(flag10)
                options.x = i3.a_2.N(flag11)
                options.y = i3.a_2.N(flag12)
                options.X = i3.a_2.N(flag14)
                options.Y = i3.a_2.N(flag15)
                options.Z = firstFloat
                options.b1 = secondFloat
                options.K1 = bounds
                options.L1 = i3.a_2.N(flag19)
                // mCategory2 is null both when id 20 is missing and when its size was 0.
                // mCategory3 is null when id 21 is missing.
                options.M1 = mCategory2
                options.N1 = mCategory3
                options
            }
            // Kinds 5, 15 and 20 to 28 pass the whole Parcel to the class's own constructor, so
            // the layout is whatever that constructor reads.
            5 -> DrmInitData(parcel)
            3 -> {
                // The constructor reads first. Only after it returns are three more ints read into
                // c, d and e in that order, so they must follow the data that constructor
                // consumed.
                val savedState = PositionSavedState(parcel)
                savedState.c = parcel.readInt()
                savedState.d = parcel.readInt()
                savedState.e = parcel.readInt()
                savedState
            }
            15 -> EventMessage(parcel)
            // Three raw values are read in fixed order: a serializable File, a
            // MessageAttachmentRepoModel read with this class's class loader, and an int. Any
            // non-zero int, such as 1 or -1, becomes true. The non-null cast throws if the first
            // value is null or not a File.
            0 -> SupportMessageViewModel.MessageAttachment(
                parcel.readSerializable() as File,
                parcel.readParcelable<MessageAttachmentRepoModel>(SupportMessageViewModel.MessageAttachment::class.java.classLoader),
                parcel.readInt() != 0
            )
            20 -> IcyInfo(parcel)
            22 -> ApicFrame(parcel)
            23 -> BinaryFrame(parcel)
            24 -> ChapterFrame(parcel)
            25 -> ChapterTocFrame(parcel)
            26 -> CommentFrame(parcel)
            27 -> GeobFrame(parcel)
            // Kind 28 is the last explicit case. Every kind outside 0 to 28, negatives included,
            // falls to PrivFrame on the next branch.
            28 -> MlltFrame(parcel)
            else -> PrivFrame(parcel)
        }
    }

    /**
     * Returns an array of nulls whose element type matches the class createFromParcel builds for
     * the same kind, including the PrivFrame fallback. A negative size makes arrayOfNulls throw
     * NegativeArraySizeException.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (kind) {
            2 -> arrayOfNulls<RemoteMessage>(size)
            4 -> arrayOfNulls<UserAddress>(size)
            // Kind 1 pairs with ResultReceiver, even though its read path above uses a binder
            // instead of the tagged loop.
            1 -> arrayOfNulls<ResultReceiver>(size)
            11 -> arrayOfNulls<zzk>(size)
            10 -> arrayOfNulls<zzi>(size)
            12 -> arrayOfNulls<zzm>(size)
            13 -> arrayOfNulls<zzo>(size)
            9 -> arrayOfNulls<AppInfoTable>(size)
            8 -> arrayOfNulls<zzbf>(size)
            7 -> arrayOfNulls<zzbd>(size)
            6 -> arrayOfNulls<zzad>(size)
            14 -> arrayOfNulls<zzq>(size)
            18 -> arrayOfNulls<LocationResult>(size)
            16 -> arrayOfNulls<LocationAvailability>(size)
            17 -> arrayOfNulls<LocationRequest>(size)
            19 -> arrayOfNulls<zzaj>(size)
            // Kind 21 matches the GoogleMapOptions branch, so a size of 0 gives an empty array.
            21 -> arrayOfNulls<GoogleMapOptions>(size)
            5 -> arrayOfNulls<DrmInitData>(size)
            3 -> arrayOfNulls<PositionSavedState>(size)
            15 -> arrayOfNulls<EventMessage>(size)
            // Kind 0 matches the nested MessageAttachment class built from the File, repo model
            // and int above.
            0 -> arrayOfNulls<SupportMessageViewModel.MessageAttachment>(size)
            20 -> arrayOfNulls<IcyInfo>(size)
            22 -> arrayOfNulls<ApicFrame>(size)
            23 -> arrayOfNulls<BinaryFrame>(size)
            24 -> arrayOfNulls<ChapterFrame>(size)
            25 -> arrayOfNulls<ChapterTocFrame>(size)
            26 -> arrayOfNulls<CommentFrame>(size)
            27 -> arrayOfNulls<GeobFrame>(size)
            // Kind 28 is the last explicit mapping, and the else below keeps the fallback in step
            // with createFromParcel.
            28 -> arrayOfNulls<MlltFrame>(size)
            else -> arrayOfNulls<PrivFrame>(size)
        }
    }
}
