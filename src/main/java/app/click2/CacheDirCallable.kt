/*
 * Supplies the application cache directory, read from SdkState's stored context, on call.
 */
package app.click2

import java.io.File
import java.util.concurrent.Callable

class CacheDirCallable : Callable<File> {
    override fun call(): File {
        return SdkState.applicationContext.getCacheDir()
    }
}
