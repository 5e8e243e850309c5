/*
 * Builds a graph of providers around a DelegatingTask that holds the context. The pipeline, driver
 * and repository providers are each a ScopedProvider wrapping steps that share the same holder,
 * login instance and shared factory. Construction order matters: driverProvider must exist before
 * the DriverSteps, the InstanceProvider and the repository chain that take it. Closing goes
 * through the driver provider only.
 */
package session

import android.content.Context
import app.download.PipelineStep
import app.driver.DriverSession
import app.editor.DelegatingTask
import app.imageutil.ImageUtils
import app.inject.Provider2
import app.provider.InstanceProvider
import app.request.RequestFactory
import app.scope.ScopedProvider
import app.step.DriverStep
import app.step.ProviderStep
import app.support.Internal
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import com.facebook.appevents.g_2
import java.io.Closeable
import java.io.IOException
import kotlin.jvm.internal.v_2

/**
 * Builds the scoped providers from the given context; closing it closes the driver session.
 */
class SessionManager(context: Context?) : Closeable {

    /**
     * Property initializers run before the init block, so this provider already exists when the
     * repository chain is built.
     */
    var cacheProvider: Provider2 = ScopedProvider.of(ImageUtils.ioExecutor)

    var contextHolder: DelegatingTask

    var pipelineProvider: Provider2

    var requestFactory: RequestFactory

    var driverProvider: Provider2

    var repositoryProvider: Provider2

    init {
        // A null context is rejected before any provider is built.
        if (context == null) {
            throw NullPointerException("instance cannot be null")
        }
        val holder = DelegatingTask(context)
        contextHolder = holder
        // Both values are reused by the pipeline, driver and repository providers.
        val loginInstance = v_2.d
        val sharedFactory = Internal.factory
        pipelineProvider =
            ScopedProvider.of(
                PipelineStep(
                    holder, RequestFactory(holder, loginInstance, sharedFactory, 0),
                    29, 0
                )
            )

        requestFactory = RequestFactory(contextHolder, d_2.q, e_2.g, 1)

        val contextStepProvider = ScopedProvider.of(ProviderStep(contextHolder, 1))

        driverProvider =
            ScopedProvider.of(
                CropState(
                    loginInstance, sharedFactory, g_2.c,
                    requestFactory, contextStepProvider, 2
                )
            )

        val driverStep = DriverStep(
            contextHolder, driverProvider,
            ProviderStep(loginInstance, 0), sharedFactory, 0
        )
        // This CropState is used only as an input to repositoryProvider.
        val cropState = CropState(
            cacheProvider, pipelineProvider, driverStep,
            driverProvider, driverProvider, 1
        )
        val instanceProvider = InstanceProvider(
            contextHolder, pipelineProvider, driverProvider, driverStep,
            cacheProvider, driverProvider, driverProvider
        )
        val secondDriverStep = DriverStep(cacheProvider, driverProvider, driverStep, driverProvider, 1)

        repositoryProvider =
            ScopedProvider.of(
                CropState(
                    loginInstance, sharedFactory, cropState,
                    instanceProvider, secondDriverStep, 0
                )
            )
    }

    /**
     * Throws ClassCastException if the driver provider yields anything other than a DriverSession,
     * and any IOException from close propagates to the caller.
     */
    @Throws(IOException::class)
    fun shutdown() {
        (driverProvider.get() as DriverSession).close()
    }

    /**
     * Delegates to shutdown, so use or try-with-resources closes the driver session.
     */
    @Throws(IOException::class)
    override fun close() = shutdown()
}
