/*
 * Builds ProcessDetails report entries for Android processes. getSameUidProcesses reads the
 * running processes from ActivityManager and keeps those with this app's uid; findCurrentProcess
 * picks this pid among them and otherwise assembles an entry from the platform's process name.
 * create and build2 both funnel into the same builder.
 */
package app.logging

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import report.Report.Session.Event.Application.ProcessDetails

object ProcessInfoProvider {
    fun create(processName: String, pid: Int, importance: Int): ProcessDetails {
        // Always marks the process as not the default one.
        return build2(processName, pid, importance, false)
    }

    fun build2(
        _processName: String,
        _pid: Int = 0,
        _importance: Int = 0,
        _defaultProcess: Boolean = false,
    ): ProcessDetails {
        return ProcessDetails.builder()
            .setProcessName(_processName)
            .setPid(_pid)
            .setImportance(_importance)
            .setDefaultProcess(_defaultProcess)
            .build()
    }

    // Running processes that share this app's uid; the one named like the app is the default process
    fun getSameUidProcesses(c: Context): List<ProcessDetails> {
        val uid: Int = c.applicationInfo.uid
        val pkg: String = c.applicationInfo.processName
        val manager: ActivityManager? = c.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // A missing ActivityManager or a null process list yields an empty result instead of an
        // exception.
        val runningProcesses: List<RunningAppProcessInfo?> = manager?.runningAppProcesses ?: emptyList()

        return runningProcesses.filterNotNull().filter {
            it.uid == uid
        }.map {
            ProcessDetails.builder()
                .setProcessName(it.processName)
                .setPid(it.pid)
                .setImportance(it.importance)
                .setDefaultProcess(it.processName == pkg)
                .build()
        }
    }

    fun findCurrentProcess(c: Context): ProcessDetails {
        val pid: Int = Process.myPid()
        // If no same-uid entry has this pid, the fallback has importance 0 and is not marked
        // default.
        return getSameUidProcesses(c).find { w: ProcessDetails ->
            w.pid == pid
        } ?: build2(
            getProcessName(),
            pid,
        )
    }

    private fun getProcessName(): String {
        val processName =
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> Process.myProcessName()
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> Application.getProcessName()
                else ->
                    ""
            }
        // Devices below API 28 get an empty name; the null check covers a null platform result.
        return processName ?: ""
    }
}
