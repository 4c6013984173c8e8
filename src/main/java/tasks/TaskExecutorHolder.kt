package tasks

import java.util.concurrent.Executor

/** Executors the task helpers of AppInfoUtils add their listeners with. */
object TaskExecutorHolder {

    /** Runs each command at once on the calling thread. */
    @JvmField
    val immediate: Executor = Executor { command -> command.run() }
}
