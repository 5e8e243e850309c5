/*
 * Builds a new scheduling.UploadWorker, imported here as AppServices, from seven injected
 * providers plus two cache providers fixed at construction. Every get() call reads each provider
 * once, in the order of the constructor arguments. It returns a fresh instance each time, so
 * nothing is cached between calls.
 */
package app.provider

import android.content.Context
import kotlin.jvm.internal.v_2
import l5.Internal
import ha.Provider2
import p3.SettingsStore
import q3.FailureListener
import s3.DriverStep
import u3.DriverSession
import u3.PolicyHolder
import v3.WorkerHolder
import w3.CacheStore
import scheduling.UploadWorker as AppServices
import scheduling.WorkScheduler
import java.util.concurrent.Executor

class InstanceProvider(
    val contextProvider: Provider2<Context?>,
    val settingsProvider: Provider2<SettingsStore?>,
    val storageProvider: Provider2<DriverSession?>,
    val configProvider: DriverStep,
    val executorProvider: Provider2<Executor?>,
    val workerProvider: Provider2<WorkerHolder?>,
    val policyProvider: Provider2<PolicyHolder?>,
) : FailureListener {

    /**
     * The two cache providers are not injected. They come from v_2.d and Internal.cacheProvider.
     */
    val primaryCacheProvider: Provider2<CacheStore?> = v_2.d
    val secondaryCacheProvider: Provider2<CacheStore?> = Internal.cacheProvider

    override fun get(): AppServices {
        val context     = contextProvider.get()
        val settings    = settingsProvider.get()
        val storage     = storageProvider.get()
        // The step's result is cast to WorkScheduler?, so a non-null value of any other type makes
        // get() throw ClassCastException.
        val config      = configProvider.get() as WorkScheduler?
        val executor    = executorProvider.get()
        val worker      = workerProvider.get()
        val primary     = primaryCacheProvider.get()
        val secondary   = secondaryCacheProvider.get()
        val policy      = policyProvider.get()

        return AppServices(
            context,
            settings,
            storage,
            config,
            executor,
            worker,
            primary,
            secondary,
            policy,
        )
    }
}
