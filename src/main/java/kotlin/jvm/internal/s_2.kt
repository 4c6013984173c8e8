/*
 * Abstract subclass of u_2 adding only an empty companion object.
 */
package kotlin.jvm.internal

import kotlin.reflect.u_2

abstract class s_2 : u_2 {
    companion object
}
