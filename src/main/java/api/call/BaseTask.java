/*
 * Empty abstract base type with no members of its own.
 */
package api.call;

public abstract class BaseTask {

}
