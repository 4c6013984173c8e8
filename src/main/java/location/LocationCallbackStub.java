/*
 * Abstract binder stub for the location callback; subclasses implement its methods.
 */
package location;

import binder.BaseBinderStub;

public abstract class LocationCallbackStub extends BaseBinderStub implements LocationCallbackBinder {}
