package app.version

import android.content.Context
import com.google.firebase.platforminfo.LibraryVersionComponent

/** Reads one device or package value from the Context, for a library-version component. */
interface DeviceInfoSource : LibraryVersionComponent.VersionExtractor<Context>
