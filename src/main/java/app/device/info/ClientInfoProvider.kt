/*
 * Builds and caches the application, device and library descriptions the SDK reports, drawing on
 * Context, PackageManager, TelephonyManager, Build and the advertising ID client. Each getter
 * fills its nullable cache field on the first call and returns that cached object afterwards.
 * getDeviceInfo reads the platform from getLibraryInfo and copies adId at build time, so fetchAdId
 * must run before the first getDeviceInfo call for the ID to appear in the cached device info.
 */
package app.device.info

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.talnero.helpdesk.R
import info.InfoBuilder
import io.heap.core.common.proto.CommonProtos.ApplicationInfo
import io.heap.core.common.proto.CommonProtos.DeviceInfo
import io.heap.core.common.proto.CommonProtos.DeviceInfo.DeviceType
import io.heap.core.common.proto.CommonProtos.LibraryInfo
import java.io.IOException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import app.logging.Logger2

/** Provides information that is automatically collected by the SDK. */
internal class ClientInfoProvider(private val context: Context) : InfoBuilder {
  /**
   * Checked once at construction; when true, deviceType reports desktop whatever the device_type
   * resource says.
   */
  private val isChromeOs: Boolean =
    context.packageManager.hasSystemFeature("org.chromium.arc") ||
      context.packageManager.hasSystemFeature("org.chromium.arc.device_management")
  /**
   * Each cache stays null until its getter first runs; adId is set only by fetchAdId.
   */
  private var applicationInfo: ApplicationInfo? = null
  private var deviceInfo: DeviceInfo? = null
  private var libraryInfo: LibraryInfo? = null
  private var adId: String? = null

  internal class ClientInfoProviderFactory(private val context: Context) :
    InfoBuilder.ProviderFactory {
    /**
     * Lazy, so every create() call on the same factory returns one provider and shares its caches.
     */
    private val provider: ClientInfoProvider by lazy { ClientInfoProvider(context) }

    override fun create(): InfoBuilder = provider
  }

  companion object {}

  /**
   * Re-reads the resource on each access; for example "tablet" maps to DEVICE_TYPE_TABLET, and any
   * unlisted string maps to DEVICE_TYPE_UNKNOWN_UNSPECIFIED.
   */
  private val deviceType: DeviceType
    get() =
      when {
        isChromeOs -> DeviceType.DEVICE_TYPE_DESKTOP
        else ->
          when (context.getString(R.string.device_type)) {
            "mobile" -> DeviceType.DEVICE_TYPE_MOBILE
            "tablet" -> DeviceType.DEVICE_TYPE_TABLET
            "tv" -> DeviceType.DEVICE_TYPE_TV
            "watch" -> DeviceType.DEVICE_TYPE_WATCH
            "automotive" -> DeviceType.DEVICE_TYPE_AUTOMOTIVE
            else -> DeviceType.DEVICE_TYPE_UNKNOWN_UNSPECIFIED
          }
      }

  override fun getApplicationInfo(): ApplicationInfo =
    applicationInfo ?: run {
      val appInfo = context.applicationInfo
      val applicationLabel = context.packageManager.getApplicationLabel(appInfo)
      // Falls back to "unknown" both when the package lookup fails and when versionName is null.
      val versionName: String =
        try {
          context.packageManager.getPackageInfo(appInfo.packageName, 0).versionName
            ?: "unknown"
        } catch (e: PackageManager.NameNotFoundException) {
          "unknown"
        }
      ApplicationInfo.newBuilder()
        .setName(applicationLabel.toString())
        .setPackageName(appInfo.packageName)
        .setVersion(versionName)
        .build()
    }.also { applicationInfo = it }

  override fun getDeviceInfo(): DeviceInfo =
    deviceInfo
      ?: run {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        // The network operator name is used only when the SIM name is null; an empty SIM name is
        // kept as it is.
        val carrier = telephonyManager?.simOperatorName ?: telephonyManager?.networkOperatorName

        DeviceInfo.newBuilder()
          .apply {
            setPlatform(getLibraryInfo().platform)
            // Optional fields are set only when non-null, so absent values keep the builder
            // defaults.
            Build.MODEL?.let { setModel(it) }
            carrier?.let { setCarrier(it) }
            adId?.let { setAdvertiserId(it) }
            setType(deviceType)
          }
          .build()
      }.also { deviceInfo = it }

  // Blocks the caller while the advertiser ID is retrieved, with a 10 second timeout.
  override fun fetchAdId() {
    // runBlocking holds the calling thread until the lookup finishes or the 10,000 ms timeout is
    // reached.
    runBlocking {
      withTimeout(10_000) {
        adId =
          try {
            AdvertisingIdClient.getAdvertisingIdInfo(context).id
          } catch (e: Exception) {
            // The exception type only changes the log text; every caught exception leaves adId
            // null.
            val message =
              when (e) {
                is IOException,
                is GooglePlayServicesNotAvailableException,
                is GooglePlayServicesRepairableException -> {
                  "Failed to retrieve advertiser ID. Returning null."
                }
                else -> "Failed to retrieve advertiser ID due to unexpected exception. Returning null."
              }

            Logger2.warn(message, throwable = e)
            null
          }
      }

      // This check only logs a warning; adId keeps the fetched value.
      if (adId == "00000000-0000-0000-0000-000000000000") {
        Logger2.warn(
          "Ad ID is 00000000-0000-0000-0000-000000000000. This happens on API level 33 when the com.google.android.gms.permission.AD_ID permission is not declared. It is also possible the user has set limitAdTrackingEnabled to true.",
        )
      }
    }
  }

  /**
   * Name and version are fixed; the platform is built from the OS release, for example "Android
   * 14" when Build.VERSION.RELEASE is "14".
   */
  override fun getLibraryInfo(): LibraryInfo =
    libraryInfo
      ?: LibraryInfo.newBuilder()
        .setName("android_core")
        .setPlatform("Android ${Build.VERSION.RELEASE}")
        .setVersion("0.3.0")
        .build()
        .also { libraryInfo = it }
}
