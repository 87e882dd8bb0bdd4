package app.common.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Runtime permission checks and requests. A request is asked through a headless fragment, whose
 * onRequestPermissionsResult hands the answer to the caller's callback.
 */
class PermissionUtils {

    fun hasPermission(context: Context) = granted(context, BASE)

    fun requestPermission(fragment: Fragment, callback: PermissionCallback<Int>) =
        request(fragment.childFragmentManager, BASE, callback)

    fun hasMicrophonePermission(context: Context) = granted(context, MICROPHONE)

    fun hasLocationPermission(context: Context) = granted(context, LOCATION)

    fun hasFilePermission(context: Context) = granted(context, STORAGE)

    fun hasPhonePermission(context: Context) = granted(context, PHONE)

    fun hasCameraPermission(context: Context) = granted(context, CAMERA)

    fun hasBluetoothPermission(context: Context) = granted(context, bluetooth())

    /** The pen search screen's permissions (Bluetooth scan and camera for the QR code): the missing ones. */
    fun requestPermissions(activity: FragmentActivity, callback: PermissionCallback<Int>) =
        request(activity.supportFragmentManager, (bluetooth() + CAMERA).filter { !granted(activity, arrayOf(it)) }.toTypedArray(), callback)

    companion object {
        // Exposed as a static field, so Java callers write PermissionUtils.INSTANCE.
        @JvmField
        val INSTANCE = PermissionUtils()

        private const val REQUEST_CODE = 1
        private val STORAGE = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        private val MICROPHONE = arrayOf(Manifest.permission.RECORD_AUDIO)
        // Storage plus microphone. Checks pass only when all three are granted.
        private val BASE = STORAGE + MICROPHONE
        private val LOCATION = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        private val PHONE = arrayOf(Manifest.permission.READ_PHONE_STATE)
        private val CAMERA = arrayOf(Manifest.permission.CAMERA)

        // From Android 12 (S) on, Bluetooth scanning and connecting need their own runtime
        // permissions. Before that, location alone is asked.
        private fun bluetooth() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            LOCATION + arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT) else LOCATION

        // Every permission must be granted, so an empty array counts as granted.
        private fun granted(context: Context, permissions: Array<String>) = permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

        private fun request(fm: FragmentManager, permissions: Array<String>, result: (Boolean) -> Unit) {
            // Both fields are set before the fragment is added, so onCreate finds the callback and
            // asks.
            val fragment = PermissionFragment()
            fragment.permissions = permissions
            fragment.result = result
            // Allowing state loss lets a request be posted even after the host saved its state.
            // The commit runs later, after this returns.
            fm.beginTransaction().add(fragment, PermissionFragment::class.java.name).commitAllowingStateLoss()
        }

        private fun request(fm: FragmentManager, permissions: Array<String>, callback: PermissionCallback<Int>) =
            request(fm, permissions) { if (it) callback.onConfirm(REQUEST_CODE) else callback.onCancel("permission denied") }

        fun checkStoragePermission(context: Context) = granted(context, STORAGE)

        fun requestStoragePermission(activity: FragmentActivity, callback: PermissionCallback<Int>) =
            request(activity.supportFragmentManager, STORAGE, callback)

        fun checkPhoneStatePermission(context: Context) = granted(context, PHONE)

        fun requestPhoneStatePermission(activity: FragmentActivity, callback: PermissionCallback<Int>) =
            request(activity.supportFragmentManager, PHONE, callback)

        fun requestBluetoothPermission(activity: FragmentActivity, callback: PermissionCallback<Int>) =
            request(activity.supportFragmentManager, bluetooth(), callback)

        /** Bluetooth scan permissions. */
        fun hasPermissions(context: Context) = granted(context, bluetooth())

        fun requestPermissions(fragment: Fragment, result: (Boolean) -> Unit) =
            request(fragment.childFragmentManager, bluetooth(), result)

        fun hasPermission(context: Context) = granted(context, BASE)

        /** Runs onGranted only once the user has allowed them. */
        fun requestPermission(activity: FragmentActivity, onGranted: () -> Unit) =
            request(activity.supportFragmentManager, BASE) { if (it) onGranted() }
    }

    class PermissionFragment : Fragment() {
        var permissions: Array<String> = emptyArray()
        /**
         * Not kept across recreation, which is how onCreate tells a restored fragment from a fresh
         * one.
         */
        var result: ((Boolean) -> Unit)? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Recreated by the system without a caller to answer: nothing to ask.
            if (result == null) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            else requestPermissions(permissions, REQUEST_CODE)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            // Each request has its own fragment, which lives only until the answer arrives.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            // Empty results mean the request was interrupted, and that counts as a refusal.
            result?.invoke(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
        }
    }
}
